// Stand-in for the game's BlockState: air, or a full sturdy block with its sounds.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;

public record BlockState(boolean air, SoundType soundType) {
    public boolean isAir() {
        return air;
    }

    public SoundType getSoundType() {
        return soundType;
    }

    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
        return !air;
    }
}

// Stand-in for the game's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.SoundType;

public record BlockState(boolean isAir, SoundType getSoundType) {
    /**
     * Any block but air is sturdy here; the game tests the face's shape.
     */
    public boolean isFaceSturdy(ClientLevel level, BlockPos pos, Direction direction) { return !isAir; }
}

// Stand-in for the game's SoundType.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public record SoundType(SoundEvent getStepSound) {
    public static final SoundType GRASS = new SoundType(SoundEvents.GRASS_STEP);
}

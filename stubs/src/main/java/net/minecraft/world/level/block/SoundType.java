// Stand-in for the game's SoundType: the sounds of a kind of block, of which the host needs the step.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public record SoundType(SoundEvent stepSound) {
    public static final SoundType GRASS = new SoundType(SoundEvents.GRASS_STEP);

    public SoundEvent getStepSound() {
        return stepSound;
    }
}

// Stand-in for the game's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Holder<SoundEvent> GENERIC_EAT = new Holder<>(create("entity.generic.eat"));
    public static final SoundEvent CREEPER_PRIMED = create("entity.creeper.primed");
    public static final SoundEvent ZOMBIE_AMBIENT = create("entity.zombie.ambient");
    public static final SoundEvent SKELETON_SHOOT = create("entity.skeleton.shoot");
    public static final SoundEvent AMETHYST_BLOCK_CHIME = create("block.amethyst_block.chime");
    public static final SoundEvent GRASS_STEP = create("block.grass.step");

    /**
     * Nothing is registered in BuiltInRegistries.SOUND_EVENT here; the game registers each sound.
     */
    private static SoundEvent create(String name) { return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name)); }
}

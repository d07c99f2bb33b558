package com.solmerix.weedmod;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * The holders register when this class first loads. The int passed with each effect is its display
 * colour.
 */
public class ModEffects {
    // Drives the fake creepers and sounds (see Hallucinations).
    public static final Holder<MobEffect> PARANOIA = register(
            "paranoia",
            new SimpleEffect(MobEffectCategory.HARMFUL, 0x4E7A2E)
    );

    // Drives the particles, floating animals (see Hallucinations) and the
    // screen tint (see TripOverlay).
    public static final Holder<MobEffect> TRIPPING = register(
            "tripping",
            new SimpleEffect(MobEffectCategory.NEUTRAL, 0xD455E8)
    );

    private static Holder<MobEffect> register(String name, MobEffect effect) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, WeedMod.id(name), effect);
    }

    // MobEffect's constructor is protected; a bare subclass exposes it.
    private static class SimpleEffect extends MobEffect {
        SimpleEffect(MobEffectCategory category, int color) {
            super(category, color);
        }
    }

    /**
     * Left empty on purpose. Calling it loads the class so the static effects above get
     * registered.
     */
    public static void initialize() {
    }
}

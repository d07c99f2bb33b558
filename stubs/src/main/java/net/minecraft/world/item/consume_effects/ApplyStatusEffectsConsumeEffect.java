// Stand-in for the game's ApplyStatusEffectsConsumeEffect.
package net.minecraft.world.item.consume_effects;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/**
 * There is no probability here; the game applies the effects only on a roll under it.
 */
public record ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects) implements ConsumeEffect {
    // Each use gives a fresh copy, so the durations start full again.
    @Override public void apply(LivingEntity user) { effects.forEach(effect -> user.addEffect(new MobEffectInstance(effect))); }
}

// Stand-in for the game's PlaySoundConsumeEffect.
package net.minecraft.world.item.consume_effects;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;

public record PlaySoundConsumeEffect(Holder<SoundEvent> sound) implements ConsumeEffect {
    @Override public void apply(LivingEntity user) { user.playSound(sound.value()); }
}

// Stand-in for the game's ConsumeEffect.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.entity.LivingEntity;

public interface ConsumeEffect {
    void apply(LivingEntity user);
}

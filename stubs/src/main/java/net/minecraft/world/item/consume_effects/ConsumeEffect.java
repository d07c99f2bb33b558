// Stand-in for the game's ConsumeEffect: what happens to the user once an item is consumed.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.entity.LivingEntity;

public interface ConsumeEffect {
    void apply(LivingEntity user);
}

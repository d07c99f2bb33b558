// Stand-in for the game's Chicken.
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class Chicken extends LivingEntity {
    public Chicken(EntityType<? extends Chicken> type, ClientLevel level) { super(type, level); }
}

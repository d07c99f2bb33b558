// Stand-in for the game's Sheep.
package net.minecraft.world.entity.animal.sheep;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class Sheep extends LivingEntity {
    public Sheep(EntityType<? extends Sheep> type, ClientLevel level) { super(type, level); }
}

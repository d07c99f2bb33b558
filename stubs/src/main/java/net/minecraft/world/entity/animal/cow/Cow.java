// Stand-in for the game's Cow.
package net.minecraft.world.entity.animal.cow;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class Cow extends LivingEntity {
    public Cow(EntityType<? extends Cow> type, ClientLevel level) { super(type, level); }
}

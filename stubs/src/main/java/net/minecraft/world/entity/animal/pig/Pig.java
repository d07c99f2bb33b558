// Stand-in for the game's Pig.
package net.minecraft.world.entity.animal.pig;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class Pig extends LivingEntity {
    public Pig(EntityType<? extends Pig> type, ClientLevel level) { super(type, level); }
}

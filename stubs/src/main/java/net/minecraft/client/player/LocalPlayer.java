// Stand-in for the game's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
    /**
     * The game keeps food in FoodData; here it is a public field.
     */
    public int foodLevel = 20;

    public LocalPlayer(ClientLevel level) { super(EntityTypes.PLAYER, level); }
}

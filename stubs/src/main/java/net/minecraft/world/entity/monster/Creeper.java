// Stand-in for the game's Creeper: it keeps its swell direction; the swelling itself is not simulated.
package net.minecraft.world.entity.monster;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class Creeper extends LivingEntity {
    private int swellDir = -1;

    public Creeper(EntityType<? extends Creeper> type, ClientLevel level) { super(type, level); }
    public int getSwellDir() { return swellDir; }
    public void setSwellDir(int swellDir) { this.swellDir = swellDir; }
}

// Stand-in for the game's EntityTypes.
package net.minecraft.world.entity;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.monster.Creeper;

public final class EntityTypes {
    public static final EntityType<Creeper> CREEPER = new EntityType<>(Creeper::new, "creeper", 1.7f);
    public static final EntityType<Pig> PIG = new EntityType<>(Pig::new, "pig", 0.9f);
    public static final EntityType<Cow> COW = new EntityType<>(Cow::new, "cow", 1.4f);
    public static final EntityType<Chicken> CHICKEN = new EntityType<>(Chicken::new, "chicken", 0.7f);
    public static final EntityType<Sheep> SHEEP = new EntityType<>(Sheep::new, "sheep", 1.3f);
    /**
     * A null factory makes create throw, where the game's player factory gives null.
     */
    public static final EntityType<LocalPlayer> PLAYER = new EntityType<>(null, "player", 1.8f);
}

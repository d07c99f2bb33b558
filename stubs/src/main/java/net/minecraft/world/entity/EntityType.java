// Stand-in for the game's EntityType.
package net.minecraft.world.entity;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.Identifier;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, ClientLevel level); }

    private final EntityFactory<T> factory;
    private final String name;
    final float height;

    EntityType(EntityFactory<T> factory, String name, float height) {
        this.factory = factory;
        this.name = name;
        this.height = height;
    }

    /**
     * Never null here, unlike the game, which gives null for a feature-disabled type.
     */
    public T create(ClientLevel level, EntitySpawnReason reason) { return factory.create(this, level); }
    @Override public String toString() { return Identifier.withDefaultNamespace(name).toString(); }
}

// Stand-in for the game's ResourceKey.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier identifier) {
    /**
     * The registry key is ignored, so equal ids in different registries give equal keys, unlike
     * the game.
     */
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier id) { return new ResourceKey<>(id); }
}

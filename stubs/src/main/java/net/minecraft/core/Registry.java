// Stand-in for the game's Registry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // A repeated id silently replaces the earlier entry here, while the game's registry
        // rejects duplicates.
        registry.entries.put(key.identifier(), value);
        return value;
    }

    public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        registry.entries.put(id, value);
        return new Holder<>(value);
    }

    public T getValue(Identifier id) { return entries.get(id); }
    public Set<Identifier> keySet() { return entries.keySet(); }

    public Identifier getKey(T value) {
        for (Map.Entry<Identifier, T> entry : entries.entrySet()) if (entry.getValue() == value) return entry.getKey();
        return null;
    }
}

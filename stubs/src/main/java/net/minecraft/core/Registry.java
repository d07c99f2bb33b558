// Stand-in for the game's Registry: the entries kept in registration order under their ids.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.entries.put(key.identifier(), value);
        return value;
    }

    public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        registry.entries.put(id, value);
        return new Holder<>(value);
    }

    public T getValue(Identifier id) {
        return entries.get(id);
    }

    public Identifier getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Set<Identifier> keySet() {
        return entries.keySet();
    }
}

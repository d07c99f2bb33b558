// Stand-in for the game's Item: its stack size and components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final Properties properties;

    /**
     * A missing id is no error here; the game throws for an item built without one.
     */
    public Item(Properties properties) { this.properties = properties; }
    @Override public Item asItem() { return this; }
    public int getDefaultMaxStackSize() { return properties.maxStackSize; }
    @SuppressWarnings("unchecked") public <T> T get(DataComponentType<T> type) { return (T) properties.components.get(type); }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        private ResourceKey<Item> id;
        private int maxStackSize = 64;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }

        // The stand-in shows no names, so the choice of translation key changes nothing here.
        public Properties useItemDescriptionPrefix() { return this; }

        public Properties food(FoodProperties food, Consumable consumable) {
            return component(DataComponents.FOOD, food).component(DataComponents.CONSUMABLE, consumable);
        }
    }
}

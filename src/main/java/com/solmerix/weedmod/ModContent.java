/*
 * Registers the mod's crop block and items, builds the food and consumable components that give
 * the joint, flakka and LSD tab their timed status effects, and lists the items in two creative
 * tabs. Each static field is registered through registerBlock or registerItem as the class
 * initialises, top to bottom, so the crop block exists before the seed item that wraps it and each
 * Consumable is built before the item that carries it. The consumables read sound and effect
 * holders from ModSounds and ModEffects. initialize() only hooks the creative tab events, but
 * calling it also forces the class to load and so runs every registration.
 */
package com.solmerix.weedmod;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.consume_effects.PlaySoundConsumeEffect;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModContent {
    // --- Cannabis plant ------------------------------------------------------

    public static final Block CANNABIS = registerBlock("cannabis",
            CannabisCropBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)
    );

    /**
     * Seeds are a BlockItem for CANNABIS, so using them places the crop. The lambda reads CANNABIS
     * when registerItem applies it, which works only because that field is assigned above; moving
     * this declaration higher would pass null.
     */
    public static final Item CANNABIS_SEEDS = registerItem("cannabis_seeds",
            (settings) -> new BlockItem(ModContent.CANNABIS, settings),
            new Item.Properties().useItemDescriptionPrefix()
    );

    /**
     * Plain items with default properties and no behaviour of their own; the only code here that
     * uses them is initialize().
     */
    public static final Item CANNABIS_BUD = registerItem("cannabis_bud",
            Item::new,
            new Item.Properties()
    );

    public static final Item DRIED_CANNABIS_BUD = registerItem("dried_cannabis_bud",
            Item::new,
            new Item.Properties()
    );

    // --- Joint (hand-rolled) ------------------------------------------------

    public static final FoodProperties JOINT_FOOD = new FoodProperties.Builder()
            .nutrition(20)
            .saturationModifier(0.5f)
            .alwaysEdible()
            .build();

    public static final Consumable JOINT_CONSUMABLE = Consumable.builder()
            .consumeSeconds(3.2f)
            .animation(ItemUseAnimation.TOOT_HORN)
            .sound(ModSounds.JOINT_INHALE)
            .hasConsumeParticles(false)
            // The exhale.
            .onConsume(new PlaySoundConsumeEffect(ModSounds.JOINT_COUGH))
            .onConsume(new ApplyStatusEffectsConsumeEffect(List.of(
                    new MobEffectInstance(MobEffects.HUNGER, 30 * 20, 0),    // hunger
                    new MobEffectInstance(MobEffects.NAUSEA, 15 * 20, 0),    // nausea
                    new MobEffectInstance(MobEffects.SLOWNESS, 30 * 20, 1)   // slowness
            )))
            .build();

    /**
     * Gets both the food and the consumable component through food(). Flakka and LSD only get a
     * consumable, so they restore no hunger. Under the vanilla formula (nutrition * modifier * 2),
     * JOINT_FOOD's 20 nutrition at 0.5 adds 20 saturation, and alwaysEdible lets the joint be used
     * on a full hunger bar.
     */
    public static final Item JOINT = registerItem("joint",
            Item::new,
            new Item.Properties()
                    .food(JOINT_FOOD, JOINT_CONSUMABLE)
    );

    // --- Flakka (stimulant) -------------------------------------------------

    public static final Item FLAKKA_SOLUTION = registerItem("flakka_solution",
            Item::new,
            new Item.Properties()
                    .stacksTo(16)
    );

    // Speed, some jump, and the paranoia hangover.
    public static final Consumable FLAKKA_CONSUMABLE = Consumable.builder()
            .consumeSeconds(1.0f)
            .animation(ItemUseAnimation.NONE)
            .sound(ModSounds.SNIFF)
            .hasConsumeParticles(false)
            .onConsume(new ApplyStatusEffectsConsumeEffect(List.of(
                    new MobEffectInstance(MobEffects.SPEED, 60 * 20, 2),
                    new MobEffectInstance(MobEffects.JUMP_BOOST, 60 * 20, 1),
                    new MobEffectInstance(ModEffects.PARANOIA, 120 * 20, 0)
            )))
            .build();

    /**
     * Amplifier 2 makes this Speed III and Jump Boost II for 60 s each (1200 ticks). Paranoia
     * lasts 2400 ticks, so its hallucinations run for a minute after the boosts end.
     */
    public static final Item FLAKKA = registerItem("flakka",
            Item::new,
            new Item.Properties()
                    .component(DataComponents.CONSUMABLE, FLAKKA_CONSUMABLE)
    );

    // --- LSD (psychedelic) --------------------------------------------------

    public static final Item LSD_SOLUTION = registerItem("lsd_solution",
            Item::new,
            new Item.Properties().stacksTo(16)
    );

    /**
     * Tripping and night vision both last 3600 ticks (180 s), while nausea covers only the first
     * 30 s. The tripping effect is what turns on the client's tint and floaters.
     */
    public static final Consumable LSD_CONSUMABLE = Consumable.builder()
            .consumeSeconds(0.8f)
            .animation(ItemUseAnimation.EAT)
            .hasConsumeParticles(false)
            .onConsume(new ApplyStatusEffectsConsumeEffect(List.of(
                    new MobEffectInstance(ModEffects.TRIPPING, 180 * 20, 0),
                    new MobEffectInstance(MobEffects.NIGHT_VISION, 180 * 20, 0),
                    new MobEffectInstance(MobEffects.NAUSEA, 30 * 20, 0)
            )))
            .build();

    public static final Item LSD_TAB = registerItem("lsd_tab",
            Item::new,
            new Item.Properties()
                    .component(DataComponents.CONSUMABLE, LSD_CONSUMABLE)
    );

    // ------------------------------------------------------------------------

    private static Block registerBlock(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties settings) {
        // Every key is namespaced by WeedMod.id. For example, "cannabis" becomes weedmod:cannabis
        // in the block registry.
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, WeedMod.id(name));
        // The id goes onto the properties before the factory runs, because the block is built from
        // those properties. Setting it after construction would be too late.
        Block block = factory.apply(settings.setId(blockKey));

        // Returns the instance that was registered, so the static field and the registry hold the
        // same object.
        return Registry.register(BuiltInRegistries.BLOCK, blockKey, block);
    }

    private static Item registerItem(String name, Function<Item.Properties, Item> factory, Item.Properties settings) {
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, WeedMod.id(name));
        // Same order as registerBlock: the id first, then construction, then registration under
        // the same key.
        Item item = factory.apply(settings.setId(itemKey));

        return Registry.register(BuiltInRegistries.ITEM, itemKey, item);
    }

    /**
     * Call once during mod initialisation. Registering these listeners twice would add each item
     * to its tab twice.
     */
    public static void initialize() {
        // Only the seeds go to the natural blocks tab; the placed crop block has no tab entry.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.NATURAL_BLOCKS)
                .register(entries -> entries.accept(CANNABIS_SEEDS));

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS)
                .register(entries -> {
                    // Entries are appended in this order at the end of the ingredients tab.
                    entries.accept(CANNABIS_BUD);
                    entries.accept(DRIED_CANNABIS_BUD);
                    entries.accept(JOINT);
                    entries.accept(FLAKKA_SOLUTION);
                    entries.accept(FLAKKA);
                    entries.accept(LSD_SOLUTION);
                    entries.accept(LSD_TAB);
                });
    }
}

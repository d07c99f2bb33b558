/*
 * Starts the mod once through the host's Main.start, then checks its registrations by looking ids
 * up in the built-in registries, and its items by using them through Main.use on a player from
 * Main.join. Each test instance gets its own level and player, so effects and food level do not
 * carry over between tests. Sound checks slice the level's sound list from the size it had before
 * the use, because that list only grows.
 */
package com.solmerix.weedmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.block.CropBlock;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The mod as the host starts it, and its items as the player uses them.
class WeedModTest {
    /**
     * The order matters: the ingredients-tab test compares this list exactly, and the stack-size
     * loop reads the suffix, so lsd_solution must stack to 16 while lsd_tab stacks to 64.
     */
    static final List<String> INGREDIENTS = List.of("cannabis_bud", "dried_cannabis_bud", "joint", "flakka_solution", "flakka", "lsd_solution", "lsd_tab");
    private final LocalPlayer player = Main.join(Minecraft.getInstance());

    @BeforeAll
    static void start() throws Exception {
        Main.start();
    }

    static Item item(String name) {
        // An unknown name gives null from the registry, so a missing item shows up as a
        // NullPointerException in the caller rather than as an assertion message.
        return BuiltInRegistries.ITEM.getValue(WeedMod.id(name));
    }

    @Test
    void startRegistersEverySoundEffectBlockAndItem() {
        for (String sound : List.of("joint_inhale", "joint_cough", "sniff")) assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(WeedMod.id(sound)));
        MobEffect paranoia = BuiltInRegistries.MOB_EFFECT.getValue(WeedMod.id("paranoia"));
        MobEffect tripping = BuiltInRegistries.MOB_EFFECT.getValue(WeedMod.id("tripping"));
        assertEquals(List.of(MobEffectCategory.HARMFUL, 0x4E7A2E, MobEffectCategory.NEUTRAL, 0xD455E8),
                List.of(paranoia.getCategory(), paranoia.getColor(), tripping.getCategory(), tripping.getColor()));
        for (String name : INGREDIENTS) assertEquals(name.endsWith("_solution") ? 16 : 64, item(name).getDefaultMaxStackSize(), name);
    }

    @Test
    void seedsPlaceTheCropAndPickBlockOnItGivesTheSeeds() {
        BlockItem seeds = (BlockItem) item("cannabis_seeds");
        assertSame(BuiltInRegistries.BLOCK.getValue(WeedMod.id("cannabis")), seeds.getBlock());
        assertSame(seeds, ((CropBlock) seeds.getBlock()).getCloneItem());
    }

    @Test
    void tabsHoldTheSeedsAndTheIngredientsInOrder() {
        // buildTab starts from an empty list, so these lists hold exactly what the mod's listeners
        // add, in the order they add it.
        assertEquals(List.of(item("cannabis_seeds")), Main.buildTab(CreativeModeTabs.NATURAL_BLOCKS));
        assertEquals(INGREDIENTS.stream().map(WeedModTest::item).toList(), Main.buildTab(CreativeModeTabs.INGREDIENTS));
    }

    // Uses the item, checking its use time, animation and every sound it played.
    private void use(String name, int ticks, ItemUseAnimation animation, SoundEvent... expected) {
        // from is the size before the use, so only the sounds this use played are compared, in the
        // order they were played.
        List<ClientLevel.Sound> sounds = Minecraft.getInstance().level.sounds;
        int from = sounds.size();
        Consumable consumable = Main.use(player, item(name));
        assertEquals(List.of(ticks, animation), List.of(consumable.consumeTicks(), consumable.animation()));
        assertEquals(List.of(expected), sounds.subList(from, sounds.size()).stream().map(ClientLevel.Sound::sound).toList());
    }

    private void assertEffect(Holder<MobEffect> effect, int duration, int amplifier) {
        assertEquals(List.of(duration, amplifier), List.of(player.getEffect(effect).getDuration(), player.getEffect(effect).getAmplifier()));
    }

    @Test
    void jointCoughsGivesItsEffectsAndFillsTheFoodLevelEvenWhenFull() {
        // From 0, Main.use sets the food level to min(20, 0 + nutrition), so reaching 20 below
        // needs a nutrition of at least 20.
        player.foodLevel = 0;
        use("joint", 64, ItemUseAnimation.TOOT_HORN, ModSounds.JOINT_INHALE.value(), ModSounds.JOINT_COUGH.value());
        assertEffect(MobEffects.HUNGER, 600, 0);
        assertEffect(MobEffects.NAUSEA, 300, 0);
        assertEffect(MobEffects.SLOWNESS, 600, 1);
        assertEquals(20, player.foodLevel);
        // At food level 20, Main.use returns null for food that cannot always be eaten, and use()
        // would then fail on the null consumable, so passing here shows the joint can be used when
        // full.
        use("joint", 64, ItemUseAnimation.TOOT_HORN, ModSounds.JOINT_INHALE.value(), ModSounds.JOINT_COUGH.value());
    }

    @Test
    void flakkaAndLsdTabGiveTheirEffectsButNoFood() {
        // Level 5 is below full, so the full-stomach check cannot block these uses; it still being
        // 5 at the end shows neither item raised it.
        player.foodLevel = 5;
        use("flakka", 20, ItemUseAnimation.NONE, ModSounds.SNIFF.value());
        assertEffect(MobEffects.SPEED, 1200, 2);
        assertEffect(MobEffects.JUMP_BOOST, 1200, 1);
        assertEffect(ModEffects.PARANOIA, 2400, 0);
        // The tab's use sound is the game's generic eating sound, and no sound follows it.
        use("lsd_tab", 16, ItemUseAnimation.EAT, SoundEvents.GENERIC_EAT.value());
        assertEffect(ModEffects.TRIPPING, 3600, 0);
        assertEffect(MobEffects.NIGHT_VISION, 3600, 0);
        assertEffect(MobEffects.NAUSEA, 600, 0);
        assertEquals(5, player.foodLevel);
    }
}

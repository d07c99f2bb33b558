// Stand-in for the game client's start, with Fabric Loader's part. It runs the entrypoints named in
// fabric.mod.json, prints what they registered, then takes its arguments in order: an item id is
// used by the player, and a number runs that many client ticks.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.phys.Vec3;

public final class Main {
    private static boolean started;

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        start();
        printRegistrations();
        Minecraft client = Minecraft.getInstance();
        join(client);
        for (String arg : args) {
            if (arg.matches("\\d+")) runTicks(client, Integer.parseInt(arg));
            else useAndPrint(client, arg);
        }
    }

    // Fabric Loader's part, once a run: every "main" entrypoint, then every "client" one.
    public static void start() throws IOException, ReflectiveOperationException {
        if (started) return;
        started = true;
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    // The player joins a new flat world, standing on the ground.
    public static LocalPlayer join(Minecraft client) {
        client.level = new ClientLevel();
        client.player = new LocalPlayer(client.level);
        client.player.setPos(0.5, 64, 0.5);
        return client.player;
    }

    // A creative tab's contents: the game's own (none here), then what each listener adds, in order.
    public static List<Item> buildTab(ResourceKey<CreativeModeTab> tab) {
        List<Item> entries = new ArrayList<>();
        for (CreativeModeTabEvents.ModifyOutput listener : CreativeModeTabEvents.modifyOutputEvent(tab).listeners()) {
            listener.modifyOutput(item -> entries.add(item.asItem()));
        }
        return entries;
    }

    // The game's item use: an item with a consumable component plays its sound, then once its use
    // time is up runs its consume effects in order and gives its food. Null when it can't be used.
    public static Consumable use(LocalPlayer player, Item item) {
        Consumable consumable = item.get(DataComponents.CONSUMABLE);
        FoodProperties food = item.get(DataComponents.FOOD);
        if (consumable == null || food != null && !food.canAlwaysEat() && player.foodLevel >= 20) return null;
        player.playSound(consumable.sound().value());
        consumable.onConsumeEffects().forEach(effect -> effect.apply(player));
        if (food != null) player.foodLevel = Math.min(20, player.foodLevel + food.nutrition());
        return consumable;
    }

    // One client tick as the game runs it: the player's tick unless paused, the END_CLIENT_TICK
    // listeners, then one HUD frame, which is returned.
    public static GuiGraphicsExtractor tick(Minecraft client) {
        if (client.player != null && !client.isPaused()) client.player.tick();
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(client));
        GuiGraphicsExtractor frame = new GuiGraphicsExtractor(480, 270);
        HudElementRegistry.extractAll(frame, DeltaTracker.ONE);
        return frame;
    }

    private static void printRegistrations() {
        for (Identifier id : modded(BuiltInRegistries.SOUND_EVENT)) System.out.println("sound " + id);
        for (Identifier id : modded(BuiltInRegistries.MOB_EFFECT)) {
            MobEffect effect = BuiltInRegistries.MOB_EFFECT.getValue(id);
            System.out.printf("effect %s (%s): %s, colour #%06X%n", id, id.toLanguageKey("effect"), effect.getCategory(), effect.getColor());
        }
        for (Identifier id : modded(BuiltInRegistries.BLOCK)) {
            Block block = BuiltInRegistries.BLOCK.getValue(id);
            System.out.println("block " + id + " (" + block.getDescriptionId() + "): " + block.properties());
            if (block instanceof CropBlock crop) System.out.println("  pick-block gives " + BuiltInRegistries.ITEM.getKey(crop.getCloneItem()));
        }
        for (Identifier id : modded(BuiltInRegistries.ITEM)) {
            Item item = BuiltInRegistries.ITEM.getValue(id);
            System.out.println("item " + id + " (" + item.getDescriptionId() + "): stacks to " + item.getDefaultMaxStackSize());
            if (item instanceof BlockItem blockItem) System.out.println("  places " + BuiltInRegistries.BLOCK.getKey(blockItem.getBlock()));
        }
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.NATURAL_BLOCKS, CreativeModeTabs.INGREDIENTS)) {
            System.out.println("tab " + tab.identifier() + ": " + buildTab(tab).stream().map(BuiltInRegistries.ITEM::getKey).toList());
        }
    }

    // What the mods registered, leaving out the game's own entries.
    private static List<Identifier> modded(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> !id.namespace().equals("minecraft")).toList();
    }

    private static void useAndPrint(Minecraft client, String arg) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(arg));
        List<ClientLevel.Sound> sounds = client.level.sounds;
        int heard = sounds.size();
        Consumable consumable = item == null ? null : use(client.player, item);
        if (consumable == null) {
            System.out.println(arg + (item == null ? ": no such item" : ": can't be used"));
            return;
        }
        System.out.printf("use %s: sound %s, %d ticks (%s s), animation %s%n", arg, sounds.get(heard).sound().location(),
                consumable.consumeTicks(), consumable.consumeSeconds(), consumable.animation());
        System.out.println("  on consume: " + sounds.subList(heard + 1, sounds.size()).stream().map(sound -> sound.sound().location()).toList());
        for (MobEffectInstance effect : client.player.getActiveEffects()) {
            System.out.printf("  effect %s, %d ticks, amplifier %d%n", BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()),
                    effect.getDuration(), effect.getAmplifier());
        }
        System.out.println("  food level " + client.player.foodLevel);
    }

    // Prints each entity that enters or leaves the level and each sound as they happen, and once a
    // second the particles added in that second and the last HUD frame's fills.
    private static void runTicks(Minecraft client, int ticks) {
        ClientLevel level = client.level;
        LocalPlayer player = client.player;
        int heard = level.sounds.size();
        int seen = level.particles.size();
        for (int i = 1; i <= ticks; i++) {
            List<Entity> before = new ArrayList<>(level.entities);
            GuiGraphicsExtractor frame = tick(client);
            String at = "tick " + player.tickCount + ": ";
            for (Entity entity : level.entities) if (!before.contains(entity)) System.out.println(at + "enters " + describe(entity, player));
            for (Entity entity : before) if (!level.entities.contains(entity)) System.out.println(at + "leaves " + describe(entity, player));
            for (; heard < level.sounds.size(); heard++) {
                ClientLevel.Sound sound = level.sounds.get(heard);
                System.out.println(at + "sound " + sound.sound().location() + " at " + relative(sound.pos(), player));
            }
            if (i % 20 != 0) continue;
            List<ClientLevel.Particle> second = level.particles.subList(seen, level.particles.size());
            if (!second.isEmpty()) {
                double across = second.stream().mapToDouble(p -> Math.max(Math.abs(p.pos().x - player.getX()), Math.abs(p.pos().z - player.getZ()))).max().orElse(0);
                double up = second.stream().mapToDouble(p -> p.pos().y - player.getY()).max().orElse(0);
                System.out.printf("%s%d dust particles this second, within %.1f across and %.1f up%n", at, second.size(), across, up);
            }
            seen = level.particles.size();
            for (GuiGraphicsExtractor.Fill fill : frame.fills) {
                System.out.printf("%sHUD fill (%d, %d)-(%d, %d) #%08X%n", at, fill.x1(), fill.y1(), fill.x2(), fill.y2(), fill.color());
            }
        }
    }

    private static String describe(Entity entity, LocalPlayer player) {
        String name = entity.getCustomName() == null ? "" : " named " + entity.getCustomName().getString();
        String swelling = entity instanceof Creeper creeper ? (creeper.getSwellDir() > 0 ? ", swelling" : ", not swelling") : "";
        return entity.getType() + " #" + entity.getId() + " at " + relative(entity.position(), player) + name + swelling;
    }

    private static String relative(Vec3 pos, LocalPlayer player) {
        return String.format("(%+.1f, %+.1f, %+.1f)", pos.x - player.getX(), pos.y - player.getY(), pos.z - player.getZ());
    }
}

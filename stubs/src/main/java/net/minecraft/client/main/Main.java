// Stand-in for the game client's start, with Fabric Loader's part: it starts the mod, prints what it
// registered, then the player uses each item id given, and each number runs that many client ticks.
package net.minecraft.client.main;

import static net.minecraft.core.registries.BuiltInRegistries.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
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
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.phys.Vec3;

public final class Main {
    private static boolean started;

    public static void main(String[] args) throws Exception {
        start();
        printRegistrations();
        Minecraft client = Minecraft.getInstance();
        join(client);
        for (String arg : args) {
            if (arg.matches("\\d+")) runTicks(client, Integer.parseInt(arg));
            else useAndPrint(client.player, arg);
        }
    }

    // Fabric Loader's part, once a run: every "main" entrypoint, then every "client" one.
    public static void start() throws Exception {
        if (started) return;
        started = true;
        // Entrypoints are read as plain class-name strings, while Fabric Loader also accepts
        // objects that name a language adapter, which getAsString rejects here.
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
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
        CreativeModeTabEvents.modifyOutputEvent(tab).listeners().forEach(listener -> listener.modifyOutput(item -> entries.add(item.asItem())));
        return entries;
    }

    // The game's item use: an item with a consumable component plays its sound, then once its use
    // time is up runs its consume effects in order and gives its food. Null when it can't be used.
    public static Consumable use(LocalPlayer player, Item item) {
        Consumable consumable = item.get(DataComponents.CONSUMABLE);
        FoodProperties food = item.get(DataComponents.FOOD);
        if (consumable == null || food != null && !food.canAlwaysEat() && player.foodLevel >= 20) return null;
        player.playSound(consumable.sound().value());
        // The consume effects run at once here, while the game applies them only after the item
        // has been used for consumeTicks.
        consumable.onConsumeEffects().forEach(effect -> effect.apply(player));
        if (food != null) player.foodLevel = Math.min(20, player.foodLevel + food.nutrition());
        return consumable;
    }

    // One client tick as the game runs it: the player's tick unless paused, the END_CLIENT_TICK
    // listeners, then one HUD frame, which is returned.
    public static GuiGraphicsExtractor tick(Minecraft client) {
        if (client.player != null && !client.isPaused()) client.player.tick();
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(client));
        // The frame here is a fixed 480 by 270, while the game's GUI size follows the window and
        // its scale.
        GuiGraphicsExtractor frame = new GuiGraphicsExtractor(480, 270);
        HudElementRegistry.extractAll(frame, DeltaTracker.ONE);
        return frame;
    }

    private static void printRegistrations() {
        modded(SOUND_EVENT).forEach(id -> out("sound " + id));
        for (Identifier id : modded(MOB_EFFECT)) out(String.format("effect %s: %s, colour #%06X", id, MOB_EFFECT.getValue(id).getCategory(), MOB_EFFECT.getValue(id).getColor()));
        for (Identifier id : modded(BLOCK)) {
            out("block " + id);
            if (BLOCK.getValue(id) instanceof CropBlock crop) out("  pick-block gives " + ITEM.getKey(crop.getCloneItem()));
        }
        for (Identifier id : modded(ITEM)) {
            out("item " + id + ", stacks to " + ITEM.getValue(id).getDefaultMaxStackSize());
            if (ITEM.getValue(id) instanceof BlockItem seeds) out("  places " + BLOCK.getKey(seeds.getBlock()));
        }
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.NATURAL_BLOCKS, CreativeModeTabs.INGREDIENTS)) {
            out("tab " + tab.identifier() + ": " + buildTab(tab).stream().map(ITEM::getKey).toList());
        }
    }

    // What the mods registered, leaving out the game's own entries.
    private static List<Identifier> modded(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> !id.namespace().equals("minecraft")).toList();
    }

    private static void useAndPrint(LocalPlayer player, String arg) {
        Item item = ITEM.getValue(Identifier.parse(arg));
        List<ClientLevel.Sound> sounds = Minecraft.getInstance().level.sounds;
        int heard = sounds.size();
        Consumable consumable = item == null ? null : use(player, item);
        if (consumable == null) {
            out(arg + ": nothing to use");
            return;
        }
        out("use " + arg + ": sound " + sounds.get(heard).sound().location() + ", " + consumable.consumeTicks() + " ticks ("
                + consumable.consumeSeconds() + " s), animation " + consumable.animation());
        sounds.subList(heard + 1, sounds.size()).forEach(sound -> out("  on consume: sound " + sound.sound().location()));
        for (MobEffectInstance effect : player.getActiveEffects()) {
            out("  effect " + MOB_EFFECT.getKey(effect.getEffect().value()) + ", " + effect.getDuration() + " ticks, amplifier " + effect.getAmplifier());
        }
        out("  food level " + player.foodLevel);
    }

    // Prints each entity that enters or leaves the level and each sound as they happen, and once a
    // second how many particles that second added and the last HUD frame's fills.
    private static void runTicks(Minecraft client, int ticks) {
        ClientLevel level = client.level;
        int heard = level.sounds.size();
        int seen = level.particles.size();
        for (int i = 1; i <= ticks; i++) {
            List<Entity> before = new ArrayList<>(level.entities);
            GuiGraphicsExtractor frame = tick(client);
            String at = "tick " + client.player.tickCount + ": ";
            level.entities.stream().filter(e -> !before.contains(e)).forEach(e -> out(at + "enters " + describe(e)));
            before.stream().filter(e -> !level.entities.contains(e)).forEach(e -> out(at + "leaves " + describe(e)));
            for (; heard < level.sounds.size(); heard++) out(at + "sound " + level.sounds.get(heard).sound().location() + " at " + relative(level.sounds.get(heard).pos()));
            if (i % 20 != 0) continue;
            if (level.particles.size() > seen) out(at + (level.particles.size() - seen) + " dust particles this second");
            seen = level.particles.size();
            frame.fills().forEach(fill -> out(String.format("%sHUD fill (%d, %d)-(%d, %d) #%08X", at, fill.x1(), fill.y1(), fill.x2(), fill.y2(), fill.color())));
        }
    }

    private static void out(String line) {
        System.out.println(line);
    }

    private static String describe(Entity entity) {
        String name = entity.getCustomName() == null ? "" : " named " + entity.getCustomName().getString();
        String swelling = entity instanceof Creeper creeper ? (creeper.getSwellDir() > 0 ? ", swelling" : ", not swelling") : "";
        return entity.getType() + " #" + entity.getId() + " at " + relative(entity.position()) + name + swelling;
    }

    private static String relative(Vec3 pos) {
        LocalPlayer player = Minecraft.getInstance().player;
        return String.format("(%+.1f, %+.1f, %+.1f)", pos.x - player.getX(), pos.y - player.getY(), pos.z - player.getZ());
    }
}

/*
 * Runs the client tick by tick through Main.tick while the mod's paranoia or tripping effect is
 * active, and checks what its client part adds: ghost creepers and sounds around the player, dust
 * and rising, spinning animals, and a tint layer in the HUD. Every test joins a new level first
 * and reads its entity, sound and particle lists directly, slicing sounds and particles from the
 * size they had before a tick. Effects last 100,000 ticks so they outlive the loops, and are then
 * given again for one tick to check that everything leaves once they end.
 */
package com.solmerix.weedmod.client;

import static org.junit.jupiter.api.Assertions.*;

import com.solmerix.weedmod.ModEffects;
import com.solmerix.weedmod.WeedMod;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Fill;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Hallucinations has its own unseeded random source, so the loops run long enough that a spawn
// they wait for is missed less than once in a million runs.
class WeedModClientTest {
    private final Minecraft client = Minecraft.getInstance();
    private LocalPlayer player;
    private ClientLevel level;

    @BeforeAll
    static void start() throws Exception {
        Main.start();
    }

    // A new world, and one tick without effects to end what an earlier test left running.
    @BeforeEach
    void join() {
        player = Main.join(client);
        level = client.level;
        // The Minecraft instance is shared by all tests, so a paused flag left set by an earlier
        // test would otherwise stop the player's tick.
        client.paused = false;
        Main.tick(client);
    }

    private void give(Holder<MobEffect> effect, int duration) {
        player.addEffect(new MobEffectInstance(effect, duration, 0));
    }

    // The player faces +Z: the horizontal distance to pos, and the cosine of its angle from the view.
    private double[] where(Vec3 pos) {
        // Example: with the player at (0.5, 64, 0.5) and pos at (10.5, 64, 10.5), the distance is
        // hypot(10, 10) ≈ 14.14 and the cosine is 10 / 14.14 ≈ 0.707, 45 degrees off the view. A
        // pos straight above the player gives 0 / 0, which is NaN and fails every bound the
        // callers check.
        double distance = Math.hypot(pos.x - player.getX(), pos.z - player.getZ());
        return new double[] {distance, (pos.z - player.getZ()) / distance};
    }

    private Entity await(Set<Entity> known) {
        // Runs up to 10,000 ticks; fail throws, so the return after the loop never completes
        // normally.
        for (int tick = 0; tick < 10_000; tick++) {
            Main.tick(client);
            // A creeper with a positive swell direction is passed over, so the paranoia tests only
            // get a non-swelling one back.
            for (Entity e : level.entities) if (!known.contains(e) && !(e instanceof Creeper c && c.getSwellDir() > 0)) return e;
        }
        return fail("nothing spawned");
    }

    @Test
    void paranoiaBringsCreepersAtTheSidesAndBehindAndSoundsAtTheBack() {
        give(ModEffects.PARANOIA, 100_000);
        Map<Entity, Integer> fuseTicks = new HashMap<>();
        Set<SoundEvent> heard = new HashSet<>();
        int flanking = 0;
        int lastStep = 0;
        double lastDistance = 0;
        for (int tick = 0; tick < 20_000; tick++) {
            int from = level.sounds.size();
            Main.tick(client);
            int fuse = 0;
            for (Entity creeper : level.entities) {
                assertTrue(creeper.isSilent() && creeper.getId() < 0 && creeper.getY() == 64);
                double[] at = where(creeper.position());
                if (((Creeper) creeper).getSwellDir() > 0) {
                    // ++fuse == 1 allows one swelling creeper per tick, and merge returns that
                    // creeper's running count of ticks seen, which may not pass 26.
                    assertTrue(++fuse == 1 && fuseTicks.merge(creeper, 1, Integer::sum) <= 26);
                } else {
                    // Non-swelling creepers stay 10 to 20 blocks away at a cosine between 0.258
                    // and 0.708, that is, about 45 to 75 degrees to either side of the view.
                    assertTrue(at[0] >= 10 && at[0] <= 20 && at[1] > 0.258 && at[1] < 0.708);
                    flanking++;
                }
            }
            // Besides the one swelling creeper allowed, at most two others may exist at once.
            assertTrue(level.entities.size() - fuse <= 2);
            for (ClientLevel.Sound sound : level.sounds.subList(from, level.sounds.size())) {
                double[] at = where(sound.pos());
                // A cosine below -0.707 puts every sound more than 135 degrees from the view,
                // within 45 degrees of straight behind.
                assertTrue(at[1] < -0.707);
                heard.add(sound.sound());
                if (sound.sound() != SoundEvents.GRASS_STEP) continue;
                // A run starts 7.5 blocks off, and each step comes 7 ticks later and 1.2 blocks closer.
                if (Math.abs(at[0] - 7.5) > 1e-6) {
                    // Example: after a step at 7.5 on tick 100, the next must come on tick 107 at
                    // 6.3, then on tick 114 at 5.1; a step at exactly 7.5 skips these checks and
                    // only starts a new run.
                    assertEquals(lastStep + 7, tick);
                    assertEquals(lastDistance - 1.2, at[0], 1e-6);
                }
                lastStep = tick;
                lastDistance = at[0];
            }
        }
        assertTrue(flanking > 0 && !fuseTicks.isEmpty());
        assertEquals(Set.of(SoundEvents.CREEPER_PRIMED, SoundEvents.ZOMBIE_AMBIENT, SoundEvents.SKELETON_SHOOT, SoundEvents.GRASS_STEP), heard);

        // When paranoia ends, every ghost leaves on the next tick.
        await(Set.of());
        // Waiting first makes sure a non-swelling creeper is in the level, so the empty check that
        // follows shows that something was removed.
        give(ModEffects.PARANOIA, 1);
        Main.tick(client);
        assertTrue(level.entities.isEmpty());
    }

    @Test
    void flankingCreeperVanishesWhenLookedAtOrApproached() {
        give(ModEffects.PARANOIA, 100_000);
        Entity creeper = await(Set.of());
        // Turns the player toward the creeper: yaw 0 looks along +Z, so the yaw is atan2(-dx, dz)
        // for the offset from player to creeper; a creeper at dx = 10, dz = 10 gives -45 degrees.
        player.setYRot((float) Math.toDegrees(Math.atan2(player.getX() - creeper.getX(), creeper.getZ() - player.getZ())));
        Main.tick(client);
        assertTrue(creeper.isRemoved());

        player.setYRot(0);
        creeper = await(Set.of());
        // Standing 4 blocks beside the creeper puts the player well inside the 10-block minimum
        // that a flanking creeper keeps.
        player.setPos(creeper.getX() + 4, 64, creeper.getZ());
        Main.tick(client);
        assertTrue(creeper.isRemoved());
    }

    @Test
    void trippingBringsDustAndFloatingSpinningAnimals() {
        give(ModEffects.TRIPPING, 100_000);
        Map<Entity, double[]> last = new HashMap<>();
        boolean jeb = false;
        for (int tick = 0; tick < 10_000; tick++) {
            int from = level.particles.size();
            Main.tick(client);
            // Exactly three dust particles per tick, each within 6 blocks of the player on x and z
            // and no more than 4 above the feet.
            assertEquals(from + 3, level.particles.size());
            for (ClientLevel.Particle particle : level.particles.subList(from, level.particles.size())) {
                Vec3 to = particle.pos().subtract(player.position());
                assertTrue(Math.abs(to.x) <= 6 && Math.abs(to.z) <= 6 && to.y >= 0 && to.y <= 4);
            }
            assertTrue(level.entities.size() <= 4);
            for (Entity animal : level.entities) {
                if (animal.getType() == EntityTypes.SHEEP) jeb = animal.getCustomName().getString().equals("jeb_");
                // put returns the previous sample, or null on the first tick an animal is seen,
                // when there is nothing to compare against.
                double[] was = last.put(animal, new double[] {animal.getY(), animal.getYRot()});
                if (was == null) continue;
                double rise = animal.getY() - was[0];
                double spin = Math.abs(animal.getYRot() - was[1]);
                // Each tick an animal rises 0.02 to 0.06 blocks and turns 3 to 9 degrees, with
                // 0.001 of slack for float rounding.
                assertTrue(rise >= 0.02 && rise <= 0.06 && spin >= 2.999 && spin <= 9.001, rise + " " + spin);
            }
        }
        assertTrue(jeb);
        give(ModEffects.TRIPPING, 1);
        Main.tick(client);
        assertTrue(level.entities.isEmpty());
    }

    @Test
    void ghostsFreezeWhilePausedAndAreDroppedWithThePlayerOrTheLevel() {
        give(ModEffects.TRIPPING, 100_000);
        Entity first = await(Set.of());
        double y = first.getY();
        int particles = level.particles.size();
        client.paused = true;
        // 2,000 paused ticks must leave the first ghost's height, the entity count and the
        // particle count unchanged.
        for (int tick = 0; tick < 2_000; tick++) Main.tick(client);
        assertEquals(List.of(y, 1, particles), List.of(first.getY(), level.entities.size(), level.particles.size()));
        client.paused = false;

        // Without a player, and then in a new level, the ghosts already there are dropped and rise no more.
        client.player = null;
        Main.tick(client);
        client.player = player;
        Entity second = await(Set.of(first));
        double secondY = second.getY();
        // Main.join replaces client.level and client.player, while the level field still holds the
        // old level, so the next 100 ticks run in the new level and the old ghosts stay behind
        // untouched.
        Main.join(client).addEffect(new MobEffectInstance(ModEffects.TRIPPING, 100_000, 0));
        for (int tick = 0; tick < 100; tick++) Main.tick(client);
        assertEquals(List.of(y, secondY, false), List.of(first.getY(), second.getY(), second.isRemoved()));
    }

    @Test
    void tintWashesTheScreenBeforeChatWhileTrippingAndFadesAtTheEnd() {
        assertTrue(Main.tick(client).fills().isEmpty());
        give(ModEffects.TRIPPING, 3600);
        List<Fill> fills = Main.tick(client).fills();
        Fill wash = fills.get(0);
        // The wash covers the whole 480 by 270 frame that Main.tick draws into, with an alpha (the
        // top byte of the colour) from 25 to 70.
        assertEquals(List.of(0, 0, 480, 270, true), List.of(wash.x1(), wash.y1(), wash.x2(), wash.y2(), wash.color() >>> 24 >= 25 && wash.color() >>> 24 <= 70));
        // Exactly two fills while tripping; the second is 80 pixels tall with alpha 35.
        assertEquals(List.of(2, 80, 35), List.of(fills.size(), fills.get(1).y2() - fills.get(1).y1(), fills.get(1).color() >>> 24));

        while (player.getEffect(ModEffects.TRIPPING).getDuration() > 51) Main.tick(client);
        // Once at most 51 ticks of the effect remain, the second fill's alpha has fallen from 35
        // to 17.
        assertEquals(17, Main.tick(client).fills().get(1).color() >>> 24);
        while (player.hasEffect(ModEffects.TRIPPING)) Main.tick(client);
        assertTrue(Main.tick(client).fills().isEmpty());
        List<?> order = HudElementRegistry.order();
        // attachElementBefore inserts at chat's index and moves chat one place later, so the tint
        // sits directly before it.
        assertEquals(order.indexOf(VanillaHudElements.CHAT) - 1, order.indexOf(WeedMod.id("trip_tint")));
    }
}

/*
 * Runs once per client tick. While the local player has paranoia or tripping, it spawns fake
 * creepers and floating farm animals into the client level, plays local sounds and emits dust.
 * tick() resets on world loss or level change and does nothing while paused; otherwise it ages
 * every tracked ghost through updateGhosts before the paranoia and trip branches may add new ones.
 * The ghost list, fake-id counter and footstep counters are static and shared across ticks, and
 * every spawned entity is recorded in GHOSTS so it is later discarded when it times out or its
 * effect ends.
 */
package com.solmerix.weedmod.client;

import com.solmerix.weedmod.ModEffects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.phys.Vec3;

/**
 * The cosmetic layer of the high. While paranoid, creepers stand off to
 * your sides and vanish when you look at them or get close, a primed
 * creeper appears right behind you, and fake sounds play at your back.
 * While tripping, coloured dust drifts around and farm animals float past.
 *
 * Everything here exists on the client alone, as fake entities added only
 * to the local client level.
 */
public final class Hallucinations {
    /**
     * Each kind has its own removal rule in updateGhosts and its own cap, checked through count().
     */
    private enum Kind { CREEPER, FUSE_CREEPER, FLOATER }

    /**
     * One random source serves every roll. A per-tick check such as nextInt(200) == 0 succeeds
     * about once per 200 ticks, roughly every ten seconds.
     */
    private static final RandomSource RANDOM = RandomSource.create();
    /**
     * Spawn-ordered list of every live fake; an entity leaves it only together with its discard in
     * updateGhosts, apart from the clears in tick.
     */
    private static final List<Ghost> GHOSTS = new ArrayList<>();

    // Negative ids never collide with real entities.
    private static int nextFakeId = -1_000_000;

    /**
     * The level the current ghosts belong to. It is compared by identity in tick, so switching to
     * a new level clears the list.
     */
    private static ClientLevel ghostLevel;

    // Fake footsteps approaching from behind.
    private static int footstepsLeft;

    /**
     * Ticks left until the next fake step; it only counts down while footstepsLeft is positive.
     */
    private static int footstepTimer;
    /**
     * Fixed when a run of steps starts, so all steps in the run come from the same direction.
     */
    private static float footstepAngle;

    /**
     * Pairs a fake entity with its kind and its lifetime in ticks. rise and spin are only set for
     * floaters and stay zero for creepers.
     */
    private static final class Ghost {
        final Entity entity;
        final Kind kind;
        final int maxAge;
        /**
         * Incremented before the lifetime check, so a ghost with maxAge 25 is removed on its 26th
         * update.
         */
        int age;
        double rise;
        float spin;

        Ghost(Entity entity, Kind kind, int maxAge) {
            this.entity = entity;
            this.kind = kind;
            this.maxAge = maxAge;
        }
    }

    private Hallucinations() {
    }

    /**
     * Ghosts are only aged and removed when this runs past the pause check, so they stay put while
     * the game is paused.
     */
    public static void tick(Minecraft client) {
        LocalPlayer player = client.player;
        ClientLevel level = client.level;

        // No world: drop all ghosts.
        if (player == null || level == null) {
            // The entities are not discarded here; the list is simply dropped along with the level
            // it referred to.
            GHOSTS.clear();
            ghostLevel = null;
            return;
        }
        // After a dimension change or a rejoin, the old ghosts belong to a level that is no longer
        // shown, so only the list is reset.
        if (level != ghostLevel) {
            GHOSTS.clear();
            ghostLevel = level;
        }
        // Paused: freeze everything.
        if (client.isPaused()) return;

        // Both flags are read once and passed down, so removal in updateGhosts and spawning below
        // agree for this tick.
        boolean paranoid = player.hasEffect(ModEffects.PARANOIA);
        boolean tripping = player.hasEffect(ModEffects.TRIPPING);

        // Upkeep runs before spawning, so a ghost spawned this tick is first aged on the next
        // tick.
        updateGhosts(player, paranoid, tripping);

        // Clearing footstepsLeft cancels an unfinished run of steps as soon as paranoia ends.
        if (paranoid) paranoiaTick(player, level);
        else footstepsLeft = 0;

        // The two branches are independent, so a player with both effects gets creepers and
        // floaters in the same tick.
        if (tripping) tripTick(player, level);
    }

    // -- paranoia -------------------------------------------------------------

    private static void paranoiaTick(LocalPlayer player, ClientLevel level) {
        // Flanking creepers: spawn beside you, vanish the instant you try
        // to see them.
        if (count(Kind.CREEPER) < 2 && RANDOM.nextInt(200) == 0) {
            // Picks the left or right flank at random.
            float side = RANDOM.nextBoolean() ? 1f : -1f;
            // Lands 45 to 75 degrees off the facing direction. For example, facing 0 with side -1
            // and a float of 0.5 gives -60.
            float yaw = player.getYRot() + side * (45f + RANDOM.nextFloat() * 30f);
            // Placed 10 to 20 blocks away, with at most two flanking creepers at once because of
            // the count check.
            spawnCreeper(player, level, yaw, 10 + RANDOM.nextDouble() * 10, false);
        }

        // A primed creeper right behind you.
        if (count(Kind.FUSE_CREEPER) == 0 && RANDOM.nextInt(500) == 0) {
            // Directly behind, within plus or minus 30 degrees: 180 + (r - 0.5) * 60.
            float yaw = player.getYRot() + 180f + (RANDOM.nextFloat() - 0.5f) * 60f;
            // Only 3 to 5 blocks away, and never more than one primed creeper at a time.
            spawnCreeper(player, level, yaw, 3 + RANDOM.nextDouble() * 2, true);
        }

        // Occasional fake sound behind you.
        if (RANDOM.nextInt(300) == 0) fakeSound(player, level);

        // Fake steps approaching from behind, coming closer each step.
        if (footstepsLeft > 0 && --footstepTimer <= 0) {
            // One step every 7 ticks.
            footstepTimer = 7;
            // The distance shrinks as the counter falls, so the steps seem to approach. A full run
            // of 5 plays at 7.5, 6.3, 5.1, 3.9 and 2.7 blocks.
            double dist = 1.5 + footstepsLeft * 1.2;
            Vec3 pos = offset(player, footstepAngle, dist);

            BlockPos below = player.blockPosition().below();
            // The step sound comes from the block under the player, so the fake steps match the
            // ground being walked on.
            SoundEvent step = level.getBlockState(below).getSoundType().getStepSound();

            // Every step plays at the player's own height.
            level.playLocalSound(pos.x, player.getY(), pos.z, step, SoundSource.HOSTILE, 0.6f, 1.0f, false);
            footstepsLeft--;
        }
    }

    private static void spawnCreeper(LocalPlayer player, ClientLevel level, float yaw, double dist, boolean fuse) {
        Vec3 pos = offset(player, yaw, dist);
        // A spot with no ground within the search range skips the spawn, and that roll is lost.
        Double y = findGround(level, pos.x, player.getY(), pos.z);

        if (y == null) return;
        // A null result skips the spawn.
        Creeper creeper = EntityTypes.CREEPER.create(level, EntitySpawnReason.LOAD);

        if (creeper == null) return;
        // The creeper is added to the level before it is primed and tracked.
        addFake(creeper, level, pos.x, y, pos.z, player);

        if (fuse) {
            // Starts the creeper swelling as if primed.
            creeper.setSwellDir(1);
            level.playLocalSound(pos.x, y, pos.z, SoundEvents.CREEPER_PRIMED, SoundSource.HOSTILE, 1f, 0.5f, false);
            // Lives 25 ticks unless paranoia ends first.
            GHOSTS.add(new Ghost(creeper, Kind.FUSE_CREEPER, 20 + 5));
        } else {
            // A flanking creeper lasts 200 to 399 ticks if it is not looked at or approached.
            GHOSTS.add(new Ghost(creeper, Kind.CREEPER, 200 + RANDOM.nextInt(200)));
        }
    }

    private static void fakeSound(LocalPlayer player, ClientLevel level) {
        // Plays from behind, within plus or minus 45 degrees.
        float yaw = player.getYRot() + 180f + (RANDOM.nextFloat() - 0.5f) * 90f;
        // Always 3 blocks away, at the player's height.
        Vec3 pos = offset(player, yaw, 3);
        double y = player.getY();

        // One of three hostile sounds close behind, or a run of footsteps.
        switch (RANDOM.nextInt(4)) {
            // Cases 0 to 2 each have a one-in-four chance; the remaining quarter starts footsteps
            // instead.
            case 0 -> level.playLocalSound(pos.x, y, pos.z, SoundEvents.CREEPER_PRIMED, SoundSource.HOSTILE, 1f, 0.5f, false);
            case 1 -> level.playLocalSound(pos.x, y, pos.z, SoundEvents.ZOMBIE_AMBIENT, SoundSource.HOSTILE, 1f, 1f, false);
            case 2 -> level.playLocalSound(pos.x, y, pos.z, SoundEvents.SKELETON_SHOOT, SoundSource.HOSTILE, 1f, 1f, false);
            default -> {
                // Start the approaching footsteps.
                footstepsLeft = 5;
                // With the timer at zero, the first step plays in this same paranoiaTick, because
                // the footstep check runs after fakeSound.
                footstepTimer = 0;
                // Footsteps reuse this behind-the-player yaw for the whole run.
                footstepAngle = yaw;
            }
        }
    }

    // -- tripping -------------------------------------------------------------

    private static void tripTick(LocalPlayer player, ClientLevel level) {
        // Drifting sparkles in shifting colours around the player.
        float hue = (player.tickCount % 200) / 200f;

        // Three particles per tick.
        for (int i = 0; i < 3; i++) {
            // Adds an offset of up to 0.3 and wraps it with % 1. For example, a hue of 0.9 plus
            // 0.25 becomes 0.15.
            int color = Mth.hsvToRgb((hue + RANDOM.nextFloat() * 0.3f) % 1f, 0.8f, 1f);
            // Spread over plus or minus 6 blocks horizontally and 0 to 4 blocks above the feet.
            double x = player.getX() + (RANDOM.nextDouble() - 0.5) * 12;
            double y = player.getY() + RANDOM.nextDouble() * 4;
            double z = player.getZ() + (RANDOM.nextDouble() - 0.5) * 12;
            // The small upward speed makes the dust drift up.
            level.addParticle(new DustParticleOptions(color, 1.5f), x, y, z, 0, 0.02, 0);
        }

        // Farm animals floating up in front of you.
        if (count(Kind.FLOATER) < 4 && RANDOM.nextInt(80) == 0) spawnFloater(player, level);

        // A random amethyst chime.
        if (RANDOM.nextInt(120) == 0) {
            // Pitch varies from 0.5 to 1.5.
            level.playLocalSound(player.getX(), player.getY(), player.getZ(),
                    SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.AMBIENT, 1f, 0.5f + RANDOM.nextFloat(), false);
        }
    }

    private static void spawnFloater(LocalPlayer player, ClientLevel level) {
        Entity entity = switch (RANDOM.nextInt(4)) {
            // Each of the four animals has an equal chance.
            case 0 -> EntityTypes.PIG.create(level, EntitySpawnReason.LOAD);
            case 1 -> EntityTypes.COW.create(level, EntitySpawnReason.LOAD);
            case 2 -> EntityTypes.CHICKEN.create(level, EntitySpawnReason.LOAD);
            default -> EntityTypes.SHEEP.create(level, EntitySpawnReason.LOAD);
        };

        // A null result skips the spawn.
        if (entity == null) return;
        // A sheep named jeb_ is drawn with rainbow-cycling wool.
        if (entity.getType() == EntityTypes.SHEEP) entity.setCustomName(Component.literal("jeb_"));

        // Appears within plus or minus 60 degrees of where the player faces.
        float yaw = player.getYRot() + (RANDOM.nextFloat() - 0.5f) * 120f;
        // Placed 6 to 14 blocks out.
        Vec3 pos = offset(player, yaw, 6 + RANDOM.nextDouble() * 8);

        // Placed 1 to 4 blocks above the player's feet, with no ground check, since floaters hang
        // in the air.
        addFake(entity, level, pos.x, player.getY() + 1 + RANDOM.nextDouble() * 3, pos.z, player);

        // Lasts 160 to 279 ticks while tripping continues.
        Ghost ghost = new Ghost(entity, Kind.FLOATER, 160 + RANDOM.nextInt(120));
        // Rises 0.02 to 0.06 blocks per tick. For example, 0.04 over 200 ticks is 8 blocks.
        ghost.rise = 0.02 + RANDOM.nextDouble() * 0.04;
        // Turns 3 to 9 degrees per tick, in a random direction.
        ghost.spin = (RANDOM.nextBoolean() ? 1 : -1)
                * (3f + RANDOM.nextFloat() * 6f);
        GHOSTS.add(ghost);
    }

    // -- upkeep ---------------------------------------------------------------

    private static void updateGhosts(LocalPlayer player, boolean paranoid, boolean tripping) {
        // An explicit iterator lets it.remove drop entries mid-loop without a
        // ConcurrentModificationException.
        Iterator<Ghost> it = GHOSTS.iterator();

        while (it.hasNext()) {
            Ghost ghost = it.next();
            Entity e = ghost.entity;
            ghost.age++;

            // isRemoved also drops ghosts whose entity the level has already removed.
            boolean remove = ghost.age > ghost.maxAge || e.isRemoved();

            switch (ghost.kind) {
                case CREEPER -> {
                    // Creepers are turned toward the player every tick so they keep staring.
                    facePlayer(e, player);
                    // Vanishes once paranoia ends, the moment you look at it,
                    // or when you get within 5 blocks.
                    if (!paranoid || isLookingAt(player, e) || player.distanceTo(e) < 5) remove = true;
                }
                case FUSE_CREEPER -> {
                    // A primed creeper ignores gaze and distance and goes only when its 25 ticks
                    // run out or paranoia ends.
                    facePlayer(e, player);
                    if (!paranoid) remove = true;
                }
                case FLOATER -> {
                    // A floater marked for removal still moves once this tick before it is
                    // discarded.
                    if (!tripping) remove = true;
                    e.setPos(e.getX(), e.getY() + ghost.rise, e.getZ());
                    // Spinning slowly as it rises.
                    setYaw(e, e.getYRot() + ghost.spin);
                }
            }

            if (remove) {
                // Both steps are needed. discard takes the entity out of the level, and it.remove
                // stops tracking it; without the first the entity would stay visible, and without
                // the second the list would keep a dead entity.
                e.discard();
                it.remove();
            }
        }
    }

    // -- helpers --------------------------------------------------------------

    private static void addFake(Entity entity, ClientLevel level, double x, double y, double z, LocalPlayer player) {
        // Ids count down from -1,000,000, so each fake gets a different id.
        entity.setId(nextFakeId--);
        // Silenced so the fake makes none of its own sounds; all sounds here are played
        // explicitly.
        entity.setSilent(true);
        // Sets position with zero rotation, which facePlayer then replaces.
        entity.snapTo(x, y, z, 0, 0);
        facePlayer(entity, player);
        // Added to the client level only.
        level.addEntity(entity);
    }

    private static void facePlayer(Entity e, LocalPlayer player) {
        double dx = player.getX() - e.getX();
        double dz = player.getZ() - e.getZ();
        // atan2 gives the angle from the +X axis, and subtracting 90 turns it into yaw, where 0
        // faces +Z. For example, a player 5 blocks toward +Z gives atan2 = 90 degrees, so yaw is
        // 0.
        setYaw(e, (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90f);
    }

    /**
     * Living entities are drawn from their head and body rotation, so all three values are set or
     * the model would not turn.
     */
    private static void setYaw(Entity e, float yaw) {
        e.setYRot(yaw);
        if (e instanceof LivingEntity living) {
            living.setYHeadRot(yaw);
            living.setYBodyRot(yaw);
        }
    }

    private static boolean isLookingAt(LocalPlayer player, Entity e) {
        Vec3 look = player.getViewVector(1f);
        // Aims 60% of the way up the bounding box, measured from the player's eyes.
        Vec3 toEntity = e.position().add(0, e.getBbHeight() * 0.6, 0)
                .subtract(player.getEyePosition()).normalize();
        // A dot product above 0.97 means the gaze is within about 14 degrees of the creeper.
        return look.dot(toEntity) > 0.97;
    }

    /**
     * Uses the same yaw convention as facePlayer: yaw 0 steps toward +Z and yaw 90 toward -X. The
     * height is always the player's.
     */
    private static Vec3 offset(LocalPlayer player, float yaw, double dist) {
        double rad = Math.toRadians(yaw);
        return new Vec3(
                player.getX() - Math.sin(rad) * dist,
                player.getY(),
                player.getZ() + Math.cos(rad) * dist
        );
    }

    /** Highest standable spot from 4 blocks above to 6 below {@code y}, or null if there is none. */
    private static Double findGround(ClientLevel level, double x, double y, double z) {
        BlockPos start = BlockPos.containing(x, y, z);
        for (int dy = 4; dy >= -6; dy--) {
            // Scans downward from 4 above to 6 below, so the first match is the highest spot.
            BlockPos feet = start.above(dy);
            BlockPos below = feet.below();
            // Requires air at the feet and the head block, plus a block below with a sturdy top
            // face.
            if (level.getBlockState(feet).isAir()
                    && level.getBlockState(feet.above()).isAir()
                    && level.getBlockState(below).isFaceSturdy(level, below, Direction.UP)) {
                // Returns the integer Y of the feet block.
                return (double) feet.getY();
            }
        }
        return null;
    }

    /**
     * A linear scan; the list stays small because each kind's spawn is capped.
     */
    private static int count(Kind kind) {
        int n = 0;
        for (Ghost g : GHOSTS) if (g.kind == kind) n++;
        return n;
    }
}

// Stand-in for the game's ClientLevel: a flat world, ground up to y = 63 and air above, that keeps
// its entities and what the client would hear and see, for the host to show.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ClientLevel {
    public record Sound(SoundEvent sound, Vec3 pos, SoundSource source, float volume, float pitch) { }
    public record Particle(DustParticleOptions options, Vec3 pos, Vec3 speed) { }

    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public BlockState getBlockState(BlockPos pos) { return pos.getY() < 64 ? new BlockState(false, SoundType.GRASS) : new BlockState(true, null); }
    public void addEntity(Entity entity) { entities.add(entity); }

    /**
     * volume, pitch and distanceDelay are only stored or ignored; the sound is recorded rather
     * than played, unlike in the game.
     */
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.add(new Sound(sound, new Vec3(x, y, z), source, volume, pitch));
    }

    public void addParticle(DustParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(options, new Vec3(x, y, z), new Vec3(xSpeed, ySpeed, zSpeed)));
    }
}

// Stand-in for the game's Entity: id, position, facing, name and removal. There is no physics or AI.
package net.minecraft.world.entity;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final ClientLevel level;
    private int id;
    private double x, y, z;
    private float yRot, xRot;
    private boolean silent, removed;
    private Component customName;
    public int tickCount;

    public Entity(EntityType<?> type, ClientLevel level) {
        this.type = type;
        this.level = level;
    }

    public void tick() { tickCount++; }
    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public boolean isSilent() { return silent; }
    public void setSilent(boolean silent) { this.silent = silent; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component customName) { this.customName = customName; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void snapTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getBbHeight() { return type.height; }
    public float distanceTo(Entity other) { return (float) position().subtract(other.position()).length(); }
    public void discard() { removed = true; level.entities.remove(this); }
    public boolean isRemoved() { return removed; }

    // The game's default: the eyes at 85% of the height.
    public Vec3 getEyePosition() { return position().add(0, type.height * 0.85, 0); }

    // Yaw 0 looks to +Z and yaw 90 to -X; positive pitch looks down.
    public Vec3 getViewVector(float partialTick) {
        // The partial tick is ignored; the game interpolates from the previous tick's rotation.
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void playSound(SoundEvent sound) {
        // Always NEUTRAL here, where the game asks getSoundSource, which gives HOSTILE for
        // monsters such as the creeper.
        if (!silent) level.playLocalSound(x, y, z, sound, SoundSource.NEUTRAL, 1f, 1f, false);
    }
}

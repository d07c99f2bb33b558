// Stand-in for the game's DustParticleOptions.
package net.minecraft.core.particles;

/**
 * Scale is not clamped here; the game keeps it between 0.01 and 4.
 */
public record DustParticleOptions(int color, float scale) {
}

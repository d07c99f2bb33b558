// Stand-in for the game's BlockPos.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos above(int distance) { return new BlockPos(getX, getY + distance, getZ); }
    public BlockPos above() { return above(1); }
    public BlockPos below() { return above(-1); }
}

// Stand-in for the game's RandomSource, on the JDK's Random.
package net.minecraft.util;

public class RandomSource extends java.util.Random {
    public static RandomSource create() { return new RandomSource(); }
}

// Stand-in for the game's Mth.
package net.minecraft.util;

import java.awt.Color;

public final class Mth {
    public static final float RAD_TO_DEG = 180F / (float) Math.PI;

    /**
     * Exact Math.sin here, where the game reads a lookup table.
     */
    public static float sin(float value) { return (float) Math.sin(value); }
    public static double atan2(double y, double x) { return Math.atan2(y, x); }

    // Hue, saturation and value from 0 to 1, to 0xRRGGBB.
    public static int hsvToRgb(float hue, float saturation, float value) { return Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF; }
}

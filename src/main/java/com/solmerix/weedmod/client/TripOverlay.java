package com.solmerix.weedmod.client;

import com.solmerix.weedmod.ModEffects;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * The screen tint while tripping. A breathing colour wash over the whole
 * screen, gently hue-shifting, plus a soft band rolling down the screen.
 * Alpha fades out over the last few seconds of the effect.
 */
public final class TripOverlay {
    private TripOverlay() {
    }

    /**
     * Runs every HUD frame. Time comes from the wall clock, so the animation keeps moving while
     * the game is paused.
     */
    public static void extract(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        MobEffectInstance trip = player.getEffect(ModEffects.TRIPPING);
        if (trip == null) return;

        // Full strength until the last 5s, then fades out.
        float fade = Math.min(1f, trip.getDuration() / 100f);

        // t is in seconds. The hue completes a cycle every 12.5 s, and the pulse repeats about
        // every 3.7 s.
        double t = Util.getMillis() / 1000.0;
        float hue = (float) ((t * 0.08) % 1.0);
        float pulse = 0.5f + 0.5f * Mth.sin((float) (t * 1.7));

        // Whole-screen wash: (roughly) 10%..27% alpha, pulsing
        int rgb = Mth.hsvToRgb(hue, 0.85f, 1f);
        // Alpha runs from 25 to 70 of 255, scaled by fade. For example, with 60 ticks left fade is
        // 0.6.
        int alpha = (int) ((25f + 45f * pulse) * fade);
        graphics.fill(0, 0, graphics.guiWidth(), graphics.guiHeight(), (alpha << 24) | (rgb & 0xFFFFFF));

        // An 80px band rolling down the screen in the opposite hue.
        int bandRgb = Mth.hsvToRgb((hue + 0.5f) % 1f, 0.9f, 1f);
        // The band sweeps once every 4 s. It starts 80px above the top so it enters and leaves the
        // screen fully hidden.
        int bandY = (int) ((t * 0.25 % 1.0) * (graphics.guiHeight() + 80)) - 80;
        int bandAlpha = (int) (35f * fade);
        // The band's alpha is 35 of 255, about 14%, before fading.
        graphics.fill(0, bandY, graphics.guiWidth(), bandY + 80, (bandAlpha << 24) | (bandRgb & 0xFFFFFF));
    }
}

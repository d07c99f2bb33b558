/*
 * Client entry point. It runs Hallucinations.tick at the end of every client tick, and attaches
 * TripOverlay's tint as a HUD element drawn just before vanilla chat, so chat is painted over the
 * tint.
 */
package com.solmerix.weedmod.client;

import com.solmerix.weedmod.WeedMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;

public class WeedModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(Hallucinations::tick);

        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, WeedMod.id("trip_tint"), TripOverlay::extract);
    }
}

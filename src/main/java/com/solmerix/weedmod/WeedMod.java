/*
 * Fabric entry point for both sides. It touches the sound, effect and content classes in that
 * order so their static registrations run, then logs once; id() builds the weedmod-namespaced
 * identifiers that every registration uses.
 */
package com.solmerix.weedmod;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeedMod implements ModInitializer {
	public static final String MOD_ID = "weedmod";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
        ModSounds.initialize();
        ModEffects.initialize();
        ModContent.initialize();

        LOGGER.info("Weed Mod loaded");
	}

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}

// Stand-in for Fabric API's HudElementRegistry: the HUD's layers in drawing order. The game's own
// layers keep their places but draw nothing here.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Identifier> ORDER = new ArrayList<>(List.of(VanillaHudElements.HOTBAR, VanillaHudElements.CHAT, VanillaHudElements.PLAYER_LIST));
    private static final Map<Identifier, HudElement> ELEMENTS = new HashMap<>();

    public static void attachElementBefore(Identifier beforeThis, Identifier identifier, HudElement element) {
        ORDER.add(ORDER.indexOf(beforeThis), identifier);
        ELEMENTS.put(identifier, element);
    }

    /**
     * This is not in Fabric's HudElementRegistry, and it returns the live list rather than a copy.
     */
    public static List<Identifier> order() { return ORDER; }

    // One HUD frame, as the host draws it: every layer in order.
    public static void extractAll(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        for (Identifier id : ORDER) ELEMENTS.getOrDefault(id, (g, d) -> { }).extractRenderState(graphics, deltaTracker);
    }
}

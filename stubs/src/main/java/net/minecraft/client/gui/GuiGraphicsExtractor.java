// Stand-in for the game's GuiGraphicsExtractor: a screen of fixed size that records each fill instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public record GuiGraphicsExtractor(int guiWidth, int guiHeight, List<Fill> fills) {
    public record Fill(int x1, int y1, int x2, int y2, int color) { }

    public GuiGraphicsExtractor(int guiWidth, int guiHeight) { this(guiWidth, guiHeight, new ArrayList<>()); }
    public void fill(int x1, int y1, int x2, int y2, int color) { fills.add(new Fill(x1, y1, x2, y2, color)); }
}

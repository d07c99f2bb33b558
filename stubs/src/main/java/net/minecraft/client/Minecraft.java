// Stand-in for the game's Minecraft.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientLevel level;
    public boolean paused;

    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * The game updates its pause flag itself; here only callers set paused.
     */
    public boolean isPaused() { return paused; }
}

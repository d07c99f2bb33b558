// Stand-in for the game's DeltaTracker. The host draws whole ticks, so it passes ONE.
package net.minecraft.client;

public interface DeltaTracker {
    /**
     * Unlike the game's, this has no methods, so ONE carries no tick values.
     */
    DeltaTracker ONE = new DeltaTracker() { };
}

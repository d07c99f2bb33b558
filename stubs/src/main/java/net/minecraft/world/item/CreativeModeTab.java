// Stand-in for the game's CreativeModeTab.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public interface Output { void accept(ItemLike item); }
}

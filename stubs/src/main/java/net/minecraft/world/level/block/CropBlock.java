// Stand-in for the game's CropBlock. Growth is not simulated.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class CropBlock extends Block {
    public CropBlock(Properties properties) { super(properties); }
    protected abstract ItemLike getBaseSeedId();

    // The host's pick-block: a crop gives its seed.
    public Item getCloneItem() { return getBaseSeedId().asItem(); }
}

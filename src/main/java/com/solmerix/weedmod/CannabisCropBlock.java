package com.solmerix.weedmod;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The growing plant. CropBlock handles aging, persistence and the
 * brightness-based growth rate; we only need to say which item is its seed.
 */
public class CannabisCropBlock extends CropBlock {
    public CannabisCropBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }

    /**
     * Names the seed item for this crop. It reads a ModContent field, so the crop must be asked
     * only after ModContent has finished registering.
     */
    @Override
    protected ItemLike getBaseSeedId() {
        return ModContent.CANNABIS_SEEDS;
    }
}

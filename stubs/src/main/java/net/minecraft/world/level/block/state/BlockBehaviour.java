// Stand-in for the game's BlockBehaviour: a block's properties, of which the stand-in keeps the id.
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        private ResourceKey<Block> id;

        public static Properties ofFullCopy(BlockBehaviour block) { return new Properties().setId(block.properties.id); }
        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
    }
}

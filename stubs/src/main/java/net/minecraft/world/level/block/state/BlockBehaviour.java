// Stand-in for the game's BlockBehaviour: a block's properties.
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    public String getDescriptionId() {
        return properties.id.identifier().toLanguageKey("block");
    }

    public static class Properties implements Cloneable {
        private ResourceKey<Block> id;
        private boolean hasCollision = true;
        private boolean isRandomlyTicking;

        public static Properties ofFullCopy(BlockBehaviour block) {
            try {
                return (Properties) block.properties.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }

        public Properties noCollision() {
            hasCollision = false;
            return this;
        }

        public Properties randomTicks() {
            isRandomlyTicking = true;
            return this;
        }

        @Override
        public String toString() {
            return "collision " + hasCollision + ", random ticks " + isRandomlyTicking;
        }
    }
}

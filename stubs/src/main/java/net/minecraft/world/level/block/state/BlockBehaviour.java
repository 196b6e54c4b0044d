package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/** Stand-in for Minecraft's block behaviour: holds a block's properties. */
public abstract class BlockBehaviour {
    private final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    /** Block properties; a copy records the block it was copied from. */
    public static class Properties {
        public final Block copiedFrom;

        public Properties(Block copiedFrom) {
            this.copiedFrom = copiedFrom;
        }

        public static Properties ofFullCopy(Block block) {
            return new Properties(block);
        }
    }
}

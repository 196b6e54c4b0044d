package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** Stand-in for Minecraft's vanilla blocks; the host registers them as minecraft:&lt;name&gt;. */
public final class Blocks {
    public static final Block IRON_ORE = new Block(new BlockBehaviour.Properties(null));

    private Blocks() {
    }
}

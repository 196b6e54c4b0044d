package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Stand-in for Minecraft's block; it stands for its block item only once that item is registered. */
public class Block extends BlockBehaviour implements ItemLike {
    public Block(Properties properties) {
        super(properties);
    }

    @Override
    public Item asItem() {
        // A block with no registered item gives null in this stub, unlike Minecraft, which gives
        // air.
        return Item.BY_BLOCK.get(this);
    }
}

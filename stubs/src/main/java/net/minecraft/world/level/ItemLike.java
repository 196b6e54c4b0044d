package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Stand-in for Minecraft's ItemLike: what a creative tab can take; null when there is no item. */
public interface ItemLike {
    Item asItem();
}

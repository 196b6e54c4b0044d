package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's creative tab contents event, fired on the mod bus for each tab. */
public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey tabKey;
    private final List<Item> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey getTabKey() {
        return tabKey;
    }

    /** Refuses what stands for no registered item, such as a block without its block item. */
    public void accept(ItemLike itemLike) {
        Item item = itemLike.asItem();
        if (item == null) {
            throw new IllegalArgumentException(itemLike + " has no registered item");
        }
        entries.add(item);
    }

    public List<Item> getParentEntries() {
        return entries;
    }
}

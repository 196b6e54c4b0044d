package net.neoforged.neoforge.registries;

import net.minecraft.world.item.Item;

/** Stand-in for NeoForge's deferred item holder. */
public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
    DeferredItem(String id) {
        super(id);
    }
}

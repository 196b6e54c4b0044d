/*
 * Declares the mod's two plain material items, plus one block item for each ore, in a deferred
 * item register. The block-item suppliers read ModBlocks holders, so they depend on blocks having
 * been registered first. Registration only happens once register attaches this register to the mod
 * event bus.
 */
package com.calteria.mod.registry;

import com.calteria.mod.CalteRiaMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, CalteRiaMod.MODID);

    public static final DeferredHolder<Item, Item> SULFUR =
            ITEMS.register("sulfur", () -> new Item(new Item.Properties()));

    public static final DeferredHolder<Item, Item> SALTPETER_POWDER =
            ITEMS.register("saltpeter_powder", () -> new Item(new Item.Properties()));

    /**
     * Uses the same id as the block so that the two are paired. ModBlocks.SULFUR_ORE.get() works
     * here because item suppliers run after block registration.
     */
    public static final DeferredHolder<Item, BlockItem> SULFUR_ORE =
            ITEMS.register("sulfur_ore", () -> new BlockItem(ModBlocks.SULFUR_ORE.get(), new Item.Properties()));

    public static final DeferredHolder<Item, BlockItem> SALTPETER_ORE =
            ITEMS.register("saltpeter_ore", () -> new BlockItem(ModBlocks.SALTPETER_ORE.get(), new Item.Properties()));

    /**
     * Without this call, no item here exists, and the creative-tab listener's get() calls would
     * fail.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}

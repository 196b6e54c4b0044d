/*
 * Sets up the mod: its constructor hands the mod event bus to the block and item registers, then
 * subscribes a listener that places the mod's ores and materials into two vanilla creative tabs.
 * The MODID constant is the namespace both registers use for every id they create.
 */
package com.calteria.mod;

import com.calteria.mod.registry.ModBlocks;
import com.calteria.mod.registry.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@Mod(CalteRiaMod.MODID)
public class CalteRiaMod {

    public static final String MODID = "atlascolony";

    public CalteRiaMod(IEventBus modEventBus) {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);

        // The listener runs once for each creative tab being built, so it has to check which tab
        // is asking.
        modEventBus.addListener(this::buildCreativeTabs);
    }

    private void buildCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Only the building-blocks and ingredients tabs get entries. Each ore block is added
        // through its item form, which is the BlockItem registered in ModItems.
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            event.accept(ModBlocks.SULFUR_ORE.get());
            event.accept(ModBlocks.SALTPETER_ORE.get());
        } else if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(ModItems.SULFUR.get());
            event.accept(ModItems.SALTPETER_POWDER.get());
        }
    }
}

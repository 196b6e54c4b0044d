/*
 * Loads the mod once through StandInHost and checks what it registered: both ores as
 * experience-dropping blocks whose properties are copied from iron ore, four items in a fixed
 * order with a block item for each ore, and the creative tab each item goes into. All three tests
 * read the same host, so they see one shared set of registries and tab lists.
 */
package com.calteria.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.calteria.mod.registry.ModBlocks;
import com.calteria.mod.registry.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.neoforged.fml.StandInHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CalteRiaModTest {
    /**
     * Filled once by load before any test runs; the tests only read it.
     */
    private static StandInHost host;

    @BeforeAll
    static void load() throws Exception {
        host = StandInHost.load(CalteRiaMod.class.getName());
    }

    @Test
    void registersBothOresAsIronLikeBlocksDropping0To2Experience() {
        Map<String, Object> blocks = host.registries.get(Registries.BLOCK);
        for (String id : List.of("atlascolony:sulfur_ore", "atlascolony:saltpeter_ore")) {
            DropExperienceBlock ore = assertInstanceOf(DropExperienceBlock.class, blocks.get(id));
            assertEquals(UniformInt.of(0, 2), ore.xpRange());
            assertSame(Blocks.IRON_ORE, ore.properties().copiedFrom);
        }
        // The ModBlocks holder must resolve to the very block registered under the id.
        assertSame(blocks.get("atlascolony:sulfur_ore"), ModBlocks.SULFUR_ORE.get());
    }

    @Test
    void registersTheItemsAndABlockItemForEachOre() {
        Map<String, Object> items = host.registries.get(Registries.ITEM);
        // Key order is compared too: both materials first, then the two ore block items.
        assertEquals(List.of("atlascolony:sulfur", "atlascolony:saltpeter_powder", "atlascolony:sulfur_ore",
                "atlascolony:saltpeter_ore"), List.copyOf(items.keySet()));
        assertSame(ModBlocks.SULFUR_ORE.get(), assertInstanceOf(BlockItem.class, items.get("atlascolony:sulfur_ore")).getBlock());
        assertSame(ModBlocks.SALTPETER_ORE.get(), assertInstanceOf(BlockItem.class, items.get("atlascolony:saltpeter_ore")).getBlock());
    }

    @Test
    void addsOresToBuildingBlocksAndMaterialsToIngredients() {
        // Lists compare order and count, so each tab must hold exactly these items, and the
        // natural blocks tab none.
        assertEquals(List.of(ModItems.SULFUR_ORE.get(), ModItems.SALTPETER_ORE.get()), host.tabs.get(CreativeModeTabs.BUILDING_BLOCKS));
        assertEquals(List.of(ModItems.SULFUR.get(), ModItems.SALTPETER_POWDER.get()), host.tabs.get(CreativeModeTabs.INGREDIENTS));
        assertEquals(List.of(), host.tabs.get(CreativeModeTabs.NATURAL_BLOCKS));
    }
}

/*
 * Declares the mod's two ore blocks in a deferred block register under the mod's namespace. Each
 * holder is resolved only after register has attached the register to the mod event bus and
 * registration has run. Calling get() before that point fails.
 */
package com.calteria.mod.registry;

import com.calteria.mod.CalteRiaMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, CalteRiaMod.MODID);

    /**
     * Each mined block drops between 0 and 2 experience, inclusive. It copies all of iron ore's
     * block properties, such as hardness, sound and the need for the correct tool.
     */
    public static final DeferredHolder<Block, Block> SULFUR_ORE =
            BLOCKS.register("sulfur_ore", () -> new DropExperienceBlock(
                    UniformInt.of(0, 2),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)
            ));

    /**
     * Shares the same experience range and copied iron ore properties as sulfur_ore, so changing
     * one ore does not change the other.
     */
    public static final DeferredHolder<Block, Block> SALTPETER_ORE =
            BLOCKS.register("saltpeter_ore", () -> new DropExperienceBlock(
                    UniformInt.of(0, 2),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)
            ));

    /**
     * Called from the mod constructor. Without it, none of the suppliers above ever run.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}

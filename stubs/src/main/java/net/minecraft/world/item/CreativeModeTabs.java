package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's creative tab keys; the host fills each tab in this order. */
public final class CreativeModeTabs {
    public static final ResourceKey BUILDING_BLOCKS = new ResourceKey("minecraft:building_blocks");
    public static final ResourceKey NATURAL_BLOCKS = new ResourceKey("minecraft:natural_blocks");
    public static final ResourceKey TOOLS_AND_UTILITIES = new ResourceKey("minecraft:tools_and_utilities");
    public static final ResourceKey INGREDIENTS = new ResourceKey("minecraft:ingredients");
    /**
     * Only four of Minecraft's creative tabs are listed here.
     */
    public static final List<ResourceKey> ALL = List.of(BUILDING_BLOCKS, NATURAL_BLOCKS, TOOLS_AND_UTILITIES, INGREDIENTS);

    private CreativeModeTabs() {
    }
}

package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's registry keys. */
public final class Registries {
    /**
     * Unlike Minecraft's typed registry keys, these keys are untyped.
     */
    public static final ResourceKey BLOCK = new ResourceKey("minecraft:block");
    public static final ResourceKey ITEM = new ResourceKey("minecraft:item");

    private Registries() {
    }
}

package net.minecraft.resources;

/** Stand-in for Minecraft's resource key: names a registry or a creative tab. */
public record ResourceKey(String location) {
}

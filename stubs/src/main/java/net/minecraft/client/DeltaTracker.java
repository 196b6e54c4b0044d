package net.minecraft.client;

/** Stand-in for Minecraft's frame timing handed to HUD elements. */
public interface DeltaTracker {
}

package net.fabricmc.api;

/** Stand-in for Fabric's client entrypoint, run by the host before the client starts. */
public interface ClientModInitializer {
    void onInitializeClient();
}

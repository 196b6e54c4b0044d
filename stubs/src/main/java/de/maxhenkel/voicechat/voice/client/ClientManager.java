package de.maxhenkel.voicechat.voice.client;

/** Stand-in for the voice chat mod's client manager; the client is null until connected. */
public final class ClientManager {
    public static ClientVoicechat client;
    public static ClientPlayerStateManager playerStateManager = new ClientPlayerStateManager();

    private ClientManager() {
    }

    public static ClientVoicechat getClient() {
        return client;
    }

    public static ClientPlayerStateManager getPlayerStateManager() {
        return playerStateManager;
    }
}

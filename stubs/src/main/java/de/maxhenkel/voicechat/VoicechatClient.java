package de.maxhenkel.voicechat;

import de.maxhenkel.voicechat.config.ClientConfig;

/** Stand-in for the voice chat mod's client: holds its client config. */
public final class VoicechatClient {
    public static ClientConfig CLIENT_CONFIG = new ClientConfig();

    private VoicechatClient() {
    }
}

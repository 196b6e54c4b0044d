package de.maxhenkel.voicechat.api;

/** Stand-in for the voice chat mod's plugin entrypoint (`voicechat` in fabric.mod.json). */
public interface VoicechatPlugin {
    String getPluginId();

    void initialize(VoicechatApi api);
}

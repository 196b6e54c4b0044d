package de.maxhenkel.voicechat.api;

/** Stand-in for the voice chat mod's API handed to plugins; nothing here calls into it. */
public interface VoicechatApi {
}

package de.maxhenkel.voicechat.voice.client;

/** Stand-in for the voice chat mod's group HUD layout direction. */
public enum GroupPlayerIconOrientation {
    VERTICAL, HORIZONTAL
}

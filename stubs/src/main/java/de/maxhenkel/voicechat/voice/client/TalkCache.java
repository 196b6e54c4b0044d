package de.maxhenkel.voicechat.voice.client;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** Stand-in for the voice chat mod's talk cache: who is talking now. */
public class TalkCache {
    public final Set<UUID> talking = new HashSet<>();

    public boolean isTalking(UUID player) {
        return talking.contains(player);
    }
}

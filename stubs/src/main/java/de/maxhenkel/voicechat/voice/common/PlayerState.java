package de.maxhenkel.voicechat.voice.common;

import java.util.UUID;

/** Stand-in for the voice chat mod's player state: a player and the group they are in. */
public class PlayerState {
    private final UUID uuid;
    private final String name;
    private final UUID group;

    public PlayerState(UUID uuid, String name, UUID group) {
        this.uuid = uuid;
        this.name = name;
        this.group = group;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public UUID getGroup() {
        return group;
    }
}

package de.maxhenkel.voicechat.voice.client;

import de.maxhenkel.voicechat.voice.common.PlayerState;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Stand-in for the voice chat mod's player states: the own player, the own group and every player. */
public class ClientPlayerStateManager {
    public UUID ownId;
    public UUID groupId;
    public final List<PlayerState> players = new ArrayList<>();

    public UUID getGroupID() {
        return groupId;
    }
}

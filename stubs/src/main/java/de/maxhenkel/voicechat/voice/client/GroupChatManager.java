package de.maxhenkel.voicechat.voice.client;

import de.maxhenkel.voicechat.voice.common.PlayerState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.MixinApplier;

/**
 * Stand-in for the voice chat mod's group HUD, a mixin target: the group's members, and the icon
 * draw, which runs its HEAD injections but draws no icons.
 */
public final class GroupChatManager {
    private GroupChatManager() {
    }

    public static void renderIcons(GuiGraphicsExtractor graphics) {
        MixinApplier.head(GroupChatManager.class, "renderIcons", graphics);
    }

    /** A new list of the players in the own group, the own player only when asked. */
    public static List<PlayerState> getGroupMembers(boolean showOwnIcon) {
        ClientPlayerStateManager states = ClientManager.getPlayerStateManager();
        List<PlayerState> members = new ArrayList<>();
        for (PlayerState player : states.players) {
            if (states.groupId != null && states.groupId.equals(player.getGroup())
                    && (showOwnIcon || !player.getUuid().equals(states.ownId))) {
                members.add(player);
            }
        }
        return MixinApplier.atReturn(GroupChatManager.class, "getGroupMembers", members, showOwnIcon);
    }
}

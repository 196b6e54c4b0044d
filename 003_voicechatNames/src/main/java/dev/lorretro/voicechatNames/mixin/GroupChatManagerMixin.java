/*
 * Mirrors the voice chat group HUD so each member's head can be labelled: every time the HUD's
 * icons render, updateState recomputes where each member's head sits on screen and whether they
 * are talking, then publishes that list to SpeakingHeadsState. If any setting, client object or
 * group is missing, an empty list is published instead. A second injection reorders the list
 * returned by getGroupMembers so talking players come first. updateState fetches members through
 * that same method, so the positions it computes follow the reordered list.
 */
package dev.lorretro.voicechatNames.mixin;

import de.maxhenkel.voicechat.VoicechatClient;
import de.maxhenkel.voicechat.config.ClientConfig;
import de.maxhenkel.voicechat.voice.client.ClientManager;
import de.maxhenkel.voicechat.voice.client.ClientPlayerStateManager;
import de.maxhenkel.voicechat.voice.client.GroupChatManager;
import de.maxhenkel.voicechat.voice.client.GroupPlayerIconOrientation;
import de.maxhenkel.voicechat.voice.client.TalkCache;
import de.maxhenkel.voicechat.voice.common.PlayerState;

import dev.lorretro.voicechatNames.IntegrationState;
import dev.lorretro.voicechatNames.client.GroupNameRenderer;
import dev.lorretro.voicechatNames.client.SpeakingHeadsState;
import dev.lorretro.voicechatNames.config.ConfigManager;
import dev.lorretro.voicechatNames.config.ModConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GroupChatManager.class)
public abstract class GroupChatManagerMixin {

    /**
     * Runs at the head of renderIcons, so the published heads are refreshed each time the HUD
     * draws.
     */
    @Inject(method = "renderIcons", at = @At("HEAD"))
    private static void voicechatNames$captureGroupHud(GuiGraphicsExtractor context, CallbackInfo ci) {
        updateState();
    }

    /**
     * Runs at return and sorts the returned list in place rather than replacing it, so any caller
     * of getGroupMembers, updateState included, sees the new order.
     */
    @Inject(method = "getGroupMembers", at = @At("RETURN"))
    private static void voicechatNames$sortSpeakingFirst(boolean showOwnIcon, CallbackInfoReturnable<List<PlayerState>> cir) {
        ModConfig config = ConfigManager.get();
        if (config == null || !config.enabled || !config.speakingFirst) {
            return;
        }
        List<PlayerState> members = cir.getReturnValue();
        if (members == null || members.size() < 2) {
            return;
        }
        if (ClientManager.getClient() == null) {
            return;
        }
        TalkCache talkCache = ClientManager.getClient().getTalkCache();
        if (talkCache == null) {
            return;
        }

        try {
            // The key is "not talking", and false sorts before true, so talkers lead; List.sort is
            // stable, so players keep their relative order within each group.
            members.sort(Comparator.comparing(player -> !talkCache.isTalking(player.getUuid())));
        } catch (UnsupportedOperationException ignored) {
            // Some implementations may return immutable lists.
        }
    }

    private static void updateState() {
        ModConfig config = ConfigManager.get();
        if (config == null || !config.enabled) {
            // A null side is published along with the empty list; only the empty-members case
            // below keeps the configured side.
            clear(null);
            return;
        }
        if (!IntegrationState.isVoicechatReady()) {
            clear(null);
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft == null || minecraft.getWindow() == null) {
            clear(null);
            return;
        }

        ClientPlayerStateManager manager = ClientManager.getPlayerStateManager();
        if (manager == null || manager.getGroupID() == null) {
            clear(null);
            return;
        }

        ClientConfig voiceConfig = VoicechatClient.CLIENT_CONFIG;
        if (voiceConfig == null || !toBoolean(voiceConfig.showGroupHud.get())) {
            clear(null);
            return;
        }

        float iconScale = toFloat(voiceConfig.groupHudIconScale.get(), 1.0f);
        if (iconScale <= 0.0f) {
            clear(null);
            return;
        }

        int iconX = toInt(voiceConfig.groupPlayerIconPosX.get());
        int iconY = toInt(voiceConfig.groupPlayerIconPosY.get());
        GroupPlayerIconOrientation orientation = voiceConfig.groupPlayerIconOrientation.get();
        // A missing orientation is treated as vertical.
        boolean vertical = orientation == null || orientation == GroupPlayerIconOrientation.VERTICAL;

        GroupNameRenderer.Side fixedSide = config.fixedSide == null ? GroupNameRenderer.Side.AUTO : config.fixedSide;

        List<PlayerState> members = GroupChatManager.getGroupMembers(toBoolean(voiceConfig.showOwnGroupIcon.get()));
        if (members.isEmpty()) {
            clear(fixedSide);
            return;
        }

        int width = minecraft.getWindow().getGuiScaledWidth();
        int height = minecraft.getWindow().getGuiScaledHeight();
        // Negative positions count back from the right or bottom edge, e.g. iconX -20 on a
        // 400-wide screen gives startX 380.
        float startX = iconX >= 0 ? iconX : width + iconX;
        float startY = iconY >= 0 ? iconY : height + iconY;
        // A negative anchor shifts icons 9 scaled units back and stacks them away from the edge.
        // For example, with iconScale 2, iconX -20 on a 400-wide screen and horizontal layout,
        // offset -18 and axisX -22 put slot 1 at 380 - 22 - 18 = 340.
        float iconOffsetX = (iconX < 0 ? -9.0f : 1.0f) * iconScale;
        float iconOffsetY = (iconY < 0 ? -9.0f : 1.0f) * iconScale;
        float iconSpacing = 11.0f * iconScale;
        float axisX = vertical ? 0.0f : (iconX < 0 ? -iconSpacing : iconSpacing);
        float axisY = vertical ? (iconY < 0 ? -iconSpacing : iconSpacing) : 0.0f;
        // Scaled 8-unit icon, clamped to at least 1 so tiny scales still give a visible size.
        int iconSize = Math.max(1, Math.round(8.0f * iconScale));

        TalkCache talkCache = ClientManager.getClient() == null ? null : ClientManager.getClient().getTalkCache();
        List<GroupNameRenderer.HeadEntry> heads = new ArrayList<>(members.size());
        // The slot index advances even for null players, so each head keeps the position of its
        // list index and a null entry leaves a gap.
        for (int slot = 0; slot < members.size(); slot++) {
            PlayerState player = members.get(slot);
            if (player == null) {
                continue;
            }

            float x = startX + axisX * slot + iconOffsetX;
            float y = startY + axisY * slot + iconOffsetY;

            boolean speaking = talkCache != null && talkCache.isTalking(player.getUuid());
            heads.add(new GroupNameRenderer.HeadEntry(Math.round(x), Math.round(y), iconSize, player.getName(), speaking));
        }

        SpeakingHeadsState.update(fixedSide, heads);
    }

    private static void clear(GroupNameRenderer.Side side) {
        SpeakingHeadsState.update(side, Collections.emptyList());
    }

    private static boolean toBoolean(Boolean value) {
        // Both null and FALSE become false.
        return Boolean.TRUE.equals(value);
    }

    private static int toInt(Integer value) {
        // A missing coordinate falls back to 0, which counts as a left or top anchor.
        return value == null ? 0 : value;
    }

    private static float toFloat(Double value, float fallback) {
        // Only null uses the fallback; a non-positive value is passed through and rejected by the
        // caller.
        return value == null ? fallback : value.floatValue();
    }
}

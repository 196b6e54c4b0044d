/*
 * Loads the config at client init, records when the client has started, and registers a HUD
 * element drawn after the others. Each frame, the element checks that the client has started, the
 * voice chat plugin is ready, the config is enabled, and a window, level and player exist. If any
 * check fails, it clears the stored heads and draws nothing. Heads are also cleared when the voice
 * chat player state manager is missing or reports no group ID. Otherwise the current heads and
 * side go to GroupNameRenderer, and any throwable is swallowed so one failed frame does not break
 * HUD rendering.
 */
package dev.lorretro.voicechatNames;

import de.maxhenkel.voicechat.voice.client.ClientManager;
import de.maxhenkel.voicechat.voice.client.ClientPlayerStateManager;

import dev.lorretro.voicechatNames.client.GroupNameRenderer;
import dev.lorretro.voicechatNames.client.SpeakingHeadsState;
import dev.lorretro.voicechatNames.config.ConfigManager;
import dev.lorretro.voicechatNames.config.ModConfig;

import java.util.Collections;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class VoicechatNames implements ClientModInitializer {
    private static volatile boolean started = false;

    @Override
    public void onInitializeClient() {
        ConfigManager.load();

        // Rendering stays off until this event fires, because the overlay checks this flag first.
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> started = true);

        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("voicechat-names", "overlay"), (context, tickCounter) -> {
            try {
                Minecraft client = Minecraft.getInstance();
                ModConfig config = ConfigManager.get();
                if (!started || !IntegrationState.isVoicechatReady() || config == null || !config.enabled || client == null || client.getWindow() == null || client.level == null || client.player == null) {
                    // The list is replaced only when non-empty, so ordinary idle frames do not
                    // rewrite the shared state.
                    if (!SpeakingHeadsState.getHeads().isEmpty()) {
                        SpeakingHeadsState.update(null, Collections.emptyList());
                    }
                    return;
                }

                // Stored heads are dropped when there is no state manager or no group ID; render
                // then receives an empty list and returns immediately.
                if (!SpeakingHeadsState.getHeads().isEmpty()) {
                    ClientPlayerStateManager stateManager = ClientManager.getPlayerStateManager();
                    if (stateManager == null) {
                        SpeakingHeadsState.update(null, Collections.emptyList());
                    } else if (stateManager.getGroupID() == null) {
                        SpeakingHeadsState.update(null, Collections.emptyList());
                    }
                }

                GroupNameRenderer.render(context, client.font, SpeakingHeadsState.getHeads(), SpeakingHeadsState.getSide(), config, client.getWindow().getGuiScaledWidth());
            } catch (Throwable ignored) {
            }
        });

    }
}

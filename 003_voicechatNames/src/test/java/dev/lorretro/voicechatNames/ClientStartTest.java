/*
 * Writes the config file by hand, then starts the client or calls ConfigManager.load, and checks
 * the loaded values. Startup loads and sanitizes the file in initClient, but names are drawn only
 * after both clientStarted and initPlugins have run. Both tests rewrite the same file, so each
 * writes it before loading.
 */
package dev.lorretro.voicechatNames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.lorretro.voicechatNames.client.GroupNameRenderer;
import dev.lorretro.voicechatNames.config.ConfigManager;
import dev.lorretro.voicechatNames.config.ModConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.StandInClient;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class ClientStartTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("voicechat-names.json");

    /**
     * Writes the text, reloads and returns the live config, so each result depends on this file
     * alone.
     */
    private static ModConfig load(String json) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, json);
        ConfigManager.load();
        return ConfigManager.get();
    }

    @Test
    void startLoadsTheConfigAndDrawsOnlyOnceStartedAndThePluginIsReady() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{\"textPadding\": -3, \"showOnlyWhenSpeaking\": false}");
        StandInClient.initClient();
        assertEquals(0, ConfigManager.get().textPadding);
        assertFalse(ConfigManager.get().showOnlyWhenSpeaking);

        StandInClient.join("Alice", "Bob");
        assertTrue(StandInClient.frame().isEmpty());
        StandInClient.clientStarted();
        assertTrue(StandInClient.frame().isEmpty());
        // Only now does drawing start: Alice and Bob, each drawn as a shadow and a text, give 4.
        StandInClient.initPlugins();
        assertEquals(4, StandInClient.frame().size());
    }

    @Test
    void loadCreatesMissingFilesFallsBackOnBadOnesAndSanitizes() throws Exception {
        Files.deleteIfExists(FILE);
        ConfigManager.load();
        // A missing file is written back with the defaults.
        assertTrue(Files.readString(FILE).contains("\"textPadding\": 4"));

        assertEquals(7, load("{\"textPadding\": 7}").textPadding);
        // Bad JSON falls back to the defaults, 4, not to the 7 loaded just before; an empty file
        // does the same.
        assertEquals(4, load("{not json").textPadding);
        assertEquals(7, load("{\"textPadding\": 7}").textPadding);
        assertEquals(4, load("").textPadding);

        ModConfig config = load("{\"textPadding\": -1, \"maxNameWidth\": -5, \"backgroundPaddingX\": -2, \"backgroundPaddingY\": -2,"
                + " \"textScale\": 0, \"speakingAlpha\": -0.5, \"idleAlpha\": 3, \"textColor\": 1193046, \"shadowColor\": 0,"
                + " \"speakingTextColor\": 255, \"idleTextColor\": 65280, \"backgroundColor\": 16, \"fixedSide\": \"UP\"}");
        // Negative sizes clamp to 0; a scale of 0 becomes 1.0; alphas clamp into 0 to 1, so -0.5
        // gives 0 and 3 gives 1.
        assertEquals(0, config.textPadding + config.maxNameWidth + config.backgroundPaddingX + config.backgroundPaddingY);
        assertEquals(1.0f, config.textScale);
        assertEquals(0.0f, config.speakingAlpha);
        assertEquals(1.0f, config.idleAlpha);
        // Colours with a zero alpha byte gain full alpha, so 0x123456 becomes 0xFF123456, yet the
        // background keeps 16 as written.
        assertEquals(0xFF123456, config.textColor);
        assertEquals(0xFF000000, config.shadowColor);
        assertEquals(0xFF0000FF, config.speakingTextColor);
        assertEquals(0xFF00FF00, config.idleTextColor);
        assertEquals(16, config.backgroundColor);
        // An unknown side name falls back to AUTO.
        assertEquals(GroupNameRenderer.Side.AUTO, config.fixedSide);
    }
}

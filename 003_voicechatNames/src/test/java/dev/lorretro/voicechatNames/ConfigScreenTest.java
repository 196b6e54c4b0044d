/*
 * Opens the config screen on a fully started client, with Alice and the speaking Bob in the group.
 * It checks the screen's title, categories and translations, then that only Save writes edits to
 * the live config and the file. Both tests share this client and file, set up once.
 */
package dev.lorretro.voicechatNames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import dev.lorretro.voicechatNames.config.ConfigManager;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.StandInClient;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("voicechat-names.json");

    @BeforeAll
    static void start() throws Exception {
        // Deleting the file first makes startup write fresh defaults.
        Files.deleteIfExists(FILE);
        StandInClient.initClient();
        StandInClient.clientStarted();
        StandInClient.initPlugins();
        StandInClient.join("Alice", "Bob*");
    }

    @Test
    void showsFiveCategoriesOfTranslatedOptions() {
        YACLScreen screen = StandInClient.openConfig();
        assertEquals("Voice Chat Names", screen.getTitle().getString());
        assertEquals("[General, Positioning, Text, Speaking State, Background]",
                screen.config.categories().stream().map(c -> c.name().getString()).toList().toString());
        for (ConfigCategory category : screen.config.categories()) {
            for (Option<?> option : category.options()) {
                // Text equal to its key means no translation was found.
                assertNotEquals(option.name().key(), option.name().getString());
                if (option.description() != null) {
                    Component tooltip = option.description().text().get(0);
                    assertNotEquals(tooltip.key(), tooltip.getString());
                }
            }
        }
    }

    @Test
    void saveWritesTheEditedCopyAndTheNextFrameFollowsItWhileClosingChangesNothing() throws Exception {
        // Edits on a screen that is never saved must reach neither the live config nor the file.
        YACLScreen abandoned = StandInClient.openConfig();
        StandInClient.set(abandoned, "enabled", "false");
        String before = Files.readString(FILE);
        YACLScreen screen = StandInClient.openConfig();
        // A new screen takes its pending values from the live config, so the abandoned false is
        // gone.
        assertEquals(true, screen.config.categories().get(0).options().get(0).pendingValue());
        assertTrue(ConfigManager.get().enabled);
        assertEquals(before, Files.readString(FILE));

        StandInClient.set(screen, "fixedSide", "left");
        StandInClient.set(screen, "textScale", "150");
        // Values go in as typed text; padding 99 ends up clamped to 24.
        StandInClient.set(screen, "textPadding", "99");
        screen.save();
        String saved = Files.readString(FILE);
        assertTrue(saved.contains("\"fixedSide\": \"LEFT\"") && saved.contains("\"textScale\": 1.5") && saved.contains("\"textPadding\": 24"), saved);
        // Draw 1 is the name text; with the side fixed left, its left edge is head x 5 minus
        // padding 24 minus 27, the 18-wide name at scale 1.5.
        assertEquals(5 - 24 - 27, StandInClient.frame().get(1).x1());
    }
}

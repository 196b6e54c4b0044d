/*
 * Drives the group HUD through StandInClient and checks two things: the heads the mod captures
 * from the voice chat HUD settings, and the name draws beside them. Before each test, a fresh
 * voice chat ClientConfig and a default mod config are put in place, and Alice, the speaking Bob
 * and Carol join, so no settings carry over between tests.
 */
package dev.lorretro.voicechatNames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.maxhenkel.voicechat.VoicechatClient;
import de.maxhenkel.voicechat.config.ClientConfig;
import de.maxhenkel.voicechat.voice.client.ClientManager;
import de.maxhenkel.voicechat.voice.client.GroupChatManager;
import de.maxhenkel.voicechat.voice.client.GroupPlayerIconOrientation;
import de.maxhenkel.voicechat.voice.common.PlayerState;

import dev.lorretro.voicechatNames.client.GroupNameRenderer;
import dev.lorretro.voicechatNames.client.SpeakingHeadsState;
import dev.lorretro.voicechatNames.config.ConfigManager;
import dev.lorretro.voicechatNames.config.ModConfig;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.loader.StandInClient;
import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GroupHudTest {
    /**
     * Same object as VoicechatClient.CLIENT_CONFIG, set in joinGroup, so changes here reach the
     * HUD.
     */
    private static ClientConfig hud;

    @BeforeAll
    static void start() {
        StandInClient.initClient();
        StandInClient.clientStarted();
        StandInClient.initPlugins();
    }

    @BeforeEach
    void joinGroup() {
        hud = VoicechatClient.CLIENT_CONFIG = new ClientConfig();
        configure(config -> { });
        StandInClient.join("Alice", "Bob*", "Carol");
    }

    private static void configure(Consumer<ModConfig> change) {
        // Starts from a new ModConfig, so every call drops earlier changes; that is why longNames
        // sets maxNameWidth 40 twice.
        ModConfig config = new ModConfig();
        change.accept(config);
        ConfigManager.apply(config);
    }

    private static List<String> texts() {
        return StandInClient.frame().stream().map(Draw::text).toList();
    }

    private static String heads() {
        // The heads are refreshed by drawing a frame, so one is drawn before they are read.
        StandInClient.frame();
        return SpeakingHeadsState.getHeads().stream()
                .map(h -> h.name + (h.speaking ? "*" : "") + "@" + h.x + "," + h.y + "/" + h.size).toList().toString();
    }

    @Test
    void capturesEachMembersHeadFromTheVoiceChatHudSettings() {
        hud.groupHudIconScale.set(2.0);
        hud.groupPlayerIconPosX.set(10);
        hud.groupPlayerIconPosY.set(20);
        // Heads are 8 × scale, inset one scale unit, one every 11 × scale: x 10 + 2 = 12, y 22,
        // 44, 66.
        assertEquals("[Alice@12,22/16, Bob*@12,44/16, Carol@12,66/16]", heads());
    }

    @Test
    void negativePositionsCountFromTheFarEdgeAndHorizontalRunsAlongX() {
        hud.groupPlayerIconPosX.set(-20);
        hud.groupPlayerIconPosY.set(-30);
        hud.groupPlayerIconOrientation.set(GroupPlayerIconOrientation.HORIZONTAL);
        hud.showOwnGroupIcon.set(false);
        // Alice, the own player, is left out, and the next head sits 11 left of Bob.
        assertEquals("[Bob*@398,201/8, Carol@387,201/8]", heads());
    }

    @Test
    void headsAndNamesClearWhenDisabledHiddenScaledAwayOrOutOfTheGroup() {
        // The lambdas read hud when run, so each one hits the fresh config that joinGroup just
        // made.
        List<Runnable> hiders = List.of(
                () -> configure(config -> config.enabled = false),
                () -> hud.showGroupHud.set(false),
                () -> hud.groupHudIconScale.set(0.0),
                () -> ClientManager.getPlayerStateManager().groupId = null);
        for (Runnable hide : hiders) {
            joinGroup();
            assertFalse(StandInClient.frame().isEmpty());
            hide.run();
            assertTrue(StandInClient.frame().isEmpty());
            assertTrue(SpeakingHeadsState.getHeads().isEmpty());
        }
    }

    @Test
    void speakingFirstPutsTalkersFirstAndKeepsTheOrderOtherwise() {
        StandInClient.join("Alice", "Bob*", "Carol", "Dave*");
        assertEquals(List.of("Alice", "Bob", "Carol", "Dave"), GroupChatManager.getGroupMembers(true).stream().map(PlayerState::getName).toList());
        configure(config -> config.speakingFirst = true);
        // Talkers come first in their order, then the rest in theirs.
        assertEquals(List.of("Bob", "Dave", "Alice", "Carol"), GroupChatManager.getGroupMembers(true).stream().map(PlayerState::getName).toList());
    }

    @Test
    void drawsTheTalkersNameBesideTheirHeadAsConfigured() {
        configure(config -> {
            config.textBold = true;
            config.textItalic = true;
            config.textScale = 2;
            config.nameBackground = true;
            config.horizontalOffset = 2;
        });
        // Only speaking Bob is named. His head at 5,16 ends at 13, and padding 4 plus offset 2 put
        // the text at 19, 36 wide at scale 2 and centred on y 20. The shadow is offset 2, and the
        // background adds 3 at each side and 1 above and below. §o and §l are the italic and bold
        // codes.
        assertEquals(List.of(
                new Draw(null, 16, 10, 58, 30, 0x80000000),
                new Draw("§o§lBob", 21, 13, 57, 31, 0xFF000000),
                new Draw("§o§lBob", 19, 11, 55, 29, 0xFFFFFFFF)), StandInClient.frame());
    }

    @Test
    void sideIsFixedOrFlipsLeftAtTheRightEdge() {
        configure(config -> config.fixedSide = GroupNameRenderer.Side.LEFT);
        // Fixed left: head x 5 minus padding 4 minus the 18-wide name.
        assertEquals(5 - 4 - 18, StandInClient.frame().get(1).x1());
        configure(config -> { });
        hud.groupPlayerIconPosX.set(-20);
        // With the head at 398, the default side flips left.
        assertEquals(398 - 4 - 18, StandInClient.frame().get(1).x1());
    }

    @Test
    void longNamesAreCutToTheMaximumWidth() {
        StandInClient.join("Bartholomew*");
        configure(config -> config.maxNameWidth = 40);
        // Each name gives a shadow and a text draw, both cut.
        assertEquals(List.of("Bar...", "Bar..."), texts());
        configure(config -> {
            config.maxNameWidth = 40;
            config.textScale = 2;
        });
        // At scale 2, nothing of the name fits in 40 beside the ellipsis.
        assertEquals(List.of("...", "..."), texts());
    }

    @Test
    void colourAndAlphaFollowTheSpeakingStateAndInvisibleNamesAreSkipped() {
        Consumer<ModConfig> colours = config -> {
            config.showOnlyWhenSpeaking = false;
            config.textShadow = false;
            config.useSpeakingTextColor = true;
            config.speakingTextColor = 0xFFFF0000;
            config.useIdleTextColor = true;
            config.idleTextColor = 0xFF00FF00;
        };
        configure(colours);
        // Idle names carry the idle alpha byte 0x80 on their colour; Bob, speaking, is fully
        // opaque.
        assertEquals(List.of(0x8000FF00, 0xFFFF0000, 0x8000FF00), StandInClient.frame().stream().map(Draw::color).toList());
        configure(colours.andThen(config -> config.idleAlpha = 0));
        // With idleAlpha 0, idle names are not drawn at all.
        assertEquals(List.of("Bob"), texts());
    }
}

package net.fabricmc.loader;

import com.terraformersmc.modmenu.api.ModMenuApi;

import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.voice.client.ClientManager;
import de.maxhenkel.voicechat.voice.client.ClientPlayerStateManager;
import de.maxhenkel.voicechat.voice.client.ClientVoicechat;
import de.maxhenkel.voicechat.voice.client.GroupChatManager;
import de.maxhenkel.voicechat.voice.common.PlayerState;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Stand-in Fabric client host. Arguments: the players of the own group, the own player first and
 * a trailing * marking a talker ("Alice Bob* Carol"), then optional option=value pairs for the
 * config screen. It starts the client and the voice chat plugins, joins a world and a group,
 * prints the draws of one frame and the Mod Menu config screen; with pairs, it sets them, saves,
 * prints the config file and a second frame.
 */
public final class StandInClient {
    private StandInClient() {
    }

    public static void main(String[] args) throws IOException {
        List<String> players = new ArrayList<>();
        List<String> pairs = new ArrayList<>();
        for (String arg : args) {
            (arg.contains("=") ? pairs : players).add(arg);
        }
        initClient();
        clientStarted();
        initPlugins();
        join(players.toArray(String[]::new));
        printFrame("Frame:");

        YACLScreen screen = openConfig();
        System.out.println("Mod Menu screen \"" + screen.getTitle().getString() + "\":");
        for (ConfigCategory category : screen.config.categories()) {
            System.out.println("  " + category.name().getString());
            category.options().forEach(option -> System.out.println("    " + option.name().getString() + ": " + format(option)
                    + (option.description() == null ? "" : "  (" + option.description().text().get(0).getString() + ")")));
        }
        if (!pairs.isEmpty()) {
            for (String pair : pairs) {
                set(screen, pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            screen.save();
            System.out.println("Saved " + Files.readString(FabricLoader.getInstance().getConfigDir().resolve("voicechat-names.json"), StandardCharsets.UTF_8));
            printFrame("Frame after saving:");
        }
    }

    private static void printFrame(String heading) {
        System.out.println(heading);
        frame().forEach(draw -> System.out.println("  " + draw));
    }

    public static void initClient() {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static void clientStarted() {
        ClientLifecycleEvents.CLIENT_STARTED.listeners().forEach(listener -> listener.onClientStarted(Minecraft.getInstance()));
    }

    public static void initPlugins() {
        FabricLoader.getInstance().getEntrypoints("voicechat", VoicechatPlugin.class).forEach(plugin -> plugin.initialize(new VoicechatApi() {
        }));
    }

    /** Joins a world and a new group holding these players; the first is the own player. */
    public static void join(String... players) {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = "world";
        ClientManager.client = new ClientVoicechat();
        ClientPlayerStateManager states = ClientManager.getPlayerStateManager();
        states.groupId = UUID.randomUUID();
        states.players.clear();
        for (String player : players) {
            String name = player.replace("*", "");
            PlayerState state = new PlayerState(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name, states.groupId);
            states.players.add(state);
            if (player.endsWith("*")) {
                ClientManager.client.getTalkCache().talking.add(state.getUuid());
            }
        }
        states.ownId = states.players.get(0).getUuid();
        minecraft.player = states.players.get(0).getName();
    }

    /** One frame: the voice chat group icons while in a group, then the HUD elements. */
    public static List<GuiGraphicsExtractor.Draw> frame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        if (ClientManager.getPlayerStateManager().getGroupID() != null) {
            GroupChatManager.renderIcons(graphics);
        }
        HudElementRegistry.render(graphics, new DeltaTracker() {
        });
        return graphics.draws;
    }

    public static YACLScreen openConfig() {
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        return (YACLScreen) modMenu.getModConfigScreenFactory().create(Minecraft.getInstance().screen);
    }

    /** Sets the pending value of the option whose translation key ends in "." + key. */
    public static void set(YACLScreen screen, String key, String value) {
        Option<?> option = screen.config.categories().stream().flatMap(category -> category.options().stream())
                .filter(o -> o.name().key().endsWith("." + key)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no option " + key));
        parseInto(option, value);
    }

    private static <T> void parseInto(Option<T> option, String value) {
        option.requestSet(option.controller().parse(value));
    }

    private static <T> String format(Option<T> option) {
        return option.controller().format(option.pendingValue());
    }
}

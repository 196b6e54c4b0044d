package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Stand-in NeoForge host: loads one @Mod class declared in a neoforge.mods.toml, builds its mod
 * bus, fires the block and item registry events and the tab-contents event for each tab, and
 * prints what was registered and what each tab received.
 */
public final class StandInHost {
    /**
     * Only double-quoted modId values count, and a match on any line of the file is taken,
     * whatever table it sits in.
     */
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    public final Map<ResourceKey, Map<String, Object>> registries = new LinkedHashMap<>();
    public final Map<ResourceKey, List<Item>> tabs = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            throw new IllegalArgumentException("usage: StandInHost <@Mod class>");
        }
        load(args[0]).print();
    }

    public static StandInHost load(String modClassName) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Class<?> modClass = Class.forName(modClassName, false, loader);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null || !declaredModIds(loader).contains(mod.value())) {
            throw new IllegalStateException(modClassName + " is no mod that a neoforge.mods.toml declares");
        }
        // The bus logs through Log4j; its simple logger stands in for the game's logging setup.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        IEventBus modBus = BusBuilder.builder().build();
        // Only a constructor that takes just the mod bus is found here, unlike NeoForge, which
        // also accepts constructors that take the mod container or the dist.
        modClass.getConstructor(IEventBus.class).newInstance(modBus);

        StandInHost host = new StandInHost();
        Map<String, Object> blocks = new LinkedHashMap<>();
        // Iron ore is the only vanilla block registered, so a block copied from any other block
        // prints its source as "?".
        blocks.put("minecraft:iron_ore", Blocks.IRON_ORE);
        host.registries.put(Registries.BLOCK, blocks);
        host.registries.put(Registries.ITEM, new LinkedHashMap<>());
        host.registries.forEach((key, registry) -> modBus.post(new RegisterEvent(key, registry)));
        for (ResourceKey tab : CreativeModeTabs.ALL) {
            host.tabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getParentEntries());
        }
        return host;
    }

    private static List<String> declaredModIds(ClassLoader loader) throws IOException {
        List<String> ids = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            try (InputStream in = url.openStream()) {
                Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) {
                    ids.add(m.group(1));
                }
            }
        }
        return ids;
    }

    private String idOf(ResourceKey registry, Object value) {
        return registries.get(registry).entrySet().stream().filter(e -> e.getValue() == value)
                .map(Map.Entry::getKey).findFirst().orElse("?");
    }

    private String describe(Object value) {
        String text = value.getClass().getSimpleName();
        if (value instanceof DropExperienceBlock ore) {
            text += ", drops " + ore.xpRange().min() + " to " + ore.xpRange().max() + " experience";
        }
        if (value instanceof Block block && block.properties().copiedFrom != null) {
            text += ", properties of " + idOf(Registries.BLOCK, block.properties().copiedFrom);
        }
        if (value instanceof BlockItem item) {
            text += " of " + idOf(Registries.BLOCK, item.getBlock());
        }
        return text;
    }

    private void print() {
        registries.forEach((key, registry) -> {
            System.out.println("Registry " + key.location() + ":");
            registry.forEach((id, value) -> System.out.println("  " + id + ": " + describe(value)));
        });
        tabs.forEach((tab, items) -> System.out.println("Tab " + tab.location() + ": "
                + items.stream().map(item -> idOf(Registries.ITEM, item)).toList()));
    }
}

package net.minecraft.network.chat;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for Minecraft's text: a translation key, read from each mod's assets/&lt;modid&gt;/lang/en_us.json. */
public record Component(String key) {
    private static Map<String, String> language;

    public static Component translatable(String key) {
        return new Component(key);
    }

    /** The translation, or the key itself where no language file has it. */
    public String getString() {
        return language().getOrDefault(key, key);
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (JsonObject mod : FabricLoader.getInstance().getMods()) {
                JsonObject lang = FabricLoader.getInstance().readJson("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (lang != null) {
                    lang.entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        }
        return language;
    }
}

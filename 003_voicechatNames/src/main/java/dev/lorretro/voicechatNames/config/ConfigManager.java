/*
 * Owns the single ModConfig, persisted as pretty-printed JSON in the Fabric config directory. load
 * writes defaults when the file is absent; when reading or parsing fails, it falls back to
 * defaults without saving. apply stores a sanitized copy of its argument and saves it. get returns
 * the live instance, so a caller sees later loads or applies only by calling get again. Every
 * public method synchronizes on the class.
 */
package dev.lorretro.voicechatNames.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.lorretro.voicechatNames.client.GroupNameRenderer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfigManager {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("voicechat-names.json");

	private static ModConfig config = new ModConfig();

	private ConfigManager() {
	}

	public static synchronized void load() {
		if (!Files.exists(PATH)) {
			config = sanitize(new ModConfig());
			save();
			return;
		}

		try (BufferedReader reader = Files.newBufferedReader(PATH)) {
			// Gson returns null for an empty file, and sanitize turns that into defaults.
			config = sanitize(GSON.fromJson(reader, ModConfig.class));
		} catch (IOException | RuntimeException ignored) {
			config = sanitize(new ModConfig());
		}
	}

	public static synchronized void save() {
		try {
			// Failures here are ignored; the write below may then fail too and is also ignored,
			// leaving the in-memory config in use.
			Files.createDirectories(PATH.getParent());
		} catch (IOException ignored) {
		}

		try (BufferedWriter writer = Files.newBufferedWriter(PATH)) {
			GSON.toJson(config, writer);
		} catch (IOException ignored) {
		}
	}

	public static synchronized ModConfig get() {
		return config;
	}

	public static synchronized void apply(ModConfig updated) {
		config = sanitize(updated == null ? new ModConfig() : updated.copy());
		save();
	}

	/**
	 * Repairs the config in place and returns it. Negative sizes clamp to 0, a bad scale becomes
	 * 1, and alphas clamp. Text, shadow, speaking and idle colours are forced opaque, while
	 * backgroundColor keeps its own alpha.
	 */
	private static ModConfig sanitize(ModConfig input) {
		ModConfig result = input == null ? new ModConfig() : input;
		if (result.fixedSide == null) {
			result.fixedSide = GroupNameRenderer.Side.AUTO;
		}
		if (result.textPadding < 0) {
			result.textPadding = 0;
		}
		if (result.maxNameWidth < 0) {
			result.maxNameWidth = 0;
		}
		if (result.backgroundPaddingX < 0) {
			result.backgroundPaddingX = 0;
		}
		if (result.backgroundPaddingY < 0) {
			result.backgroundPaddingY = 0;
		}
		if (!Float.isFinite(result.textScale) || result.textScale <= 0.0f) {
			result.textScale = 1.0f;
		}
		result.speakingAlpha = sanitizeAlpha(result.speakingAlpha, 1.0f);
		result.idleAlpha = sanitizeAlpha(result.idleAlpha, 0.5f);
		// OR-ing turns 0x00123456 into 0xFF123456, so applyAlpha always has a full alpha byte to
		// scale.
		result.textColor = result.textColor | 0xFF000000;
		result.shadowColor = result.shadowColor | 0xFF000000;
		result.speakingTextColor = result.speakingTextColor | 0xFF000000;
		result.idleTextColor = result.idleTextColor | 0xFF000000;
		return result;
	}

	/**
	 * NaN or infinity takes the default; finite values clamp to the range 0 to 1.
	 */
	private static float sanitizeAlpha(float value, float defaultValue) {
		if (!Float.isFinite(value)) {
			return defaultValue;
		}
		if (value < 0.0f) {
			return 0.0f;
		}
		if (value > 1.0f) {
			return 1.0f;
		}
		return value;
	}
}

/*
 * Draws a name label beside each head entry on the HUD. render skips null, nameless and
 * (optionally) silent entries, shortens each name to the configured width, and prefixes bold or
 * italic format codes. It then picks a side through resolveSide and centres the label vertically
 * on the head. Colour comes from colorFor and is faded by the speaking or idle alpha via
 * applyAlpha; a label whose faded alpha is zero is skipped, along with its background. Text is
 * drawn under a pushed pose matrix that is translated to the label's corner and scaled there, so
 * textScale grows the label from its top-left.
 */
package dev.lorretro.voicechatNames.client;

import dev.lorretro.voicechatNames.config.ModConfig;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.joml.Matrix3x2fStack;

public final class GroupNameRenderer {
	public enum Side {
		AUTO, RIGHT, LEFT
	}

	/**
	 * Head position and size, in the same coordinates as the screenWidth given to render, plus the
	 * name and speaking state.
	 */
	public static final class HeadEntry {
		public final int x;
		public final int y;
		public final int size;
		public final String name;
		public final boolean speaking;

		public HeadEntry(int x, int y, int size, String name, boolean speaking) {
			this.x = x;
			this.y = y;
			this.size = size;
			this.name = name;
			this.speaking = speaking;
		}
	}

	private GroupNameRenderer() {}

	public static void render(GuiGraphicsExtractor context, Font font, List<HeadEntry> heads, Side side, ModConfig config, int screenWidth) {
		if (config == null || heads == null || heads.isEmpty()) {
			return;
		}
		int padding = Math.max(0, config.textPadding);
		boolean shadow = config.textShadow;
		int baseShadowColor = config.shadowColor;
		boolean bold = config.textBold;
		boolean italic = config.textItalic;
		// A non-positive, NaN or infinite scale falls back to 1, so widths and the pose scale stay
		// usable.
		float textScale = config.textScale > 0 && Float.isFinite(config.textScale) ? config.textScale : 1.0f;
		boolean showOnlyWhenSpeaking = config.showOnlyWhenSpeaking;
		float speakingAlpha = config.speakingAlpha;
		float idleAlpha = config.idleAlpha;
		int maxNameWidth = Math.max(0, config.maxNameWidth);
		for (HeadEntry entry : heads) {
			if (entry == null) continue;
			if (showOnlyWhenSpeaking && !entry.speaking) continue;
			String text = entry.name;
			if (text == null || text.isEmpty()) continue;
			// Ellipsize before adding format codes so they never get cut off, measuring in bold
			// when it is on, as bold glyphs are wider.
			text = ellipsize(font, text, bold ? "§l" : "", maxNameWidth, textScale);

			if (bold) {
				text = "§l" + text;
			}
			if (italic) {
				text = "§o" + text;
			}

			float scaledWidth = font.width(text) * textScale;
			// A fixed unscaled height of 9 is used both for vertical centring and for the
			// background box.
			float scaledHeight = 9.0f * textScale;
			Side renderSide = resolveSide(entry, side, config.fixedSide, screenWidth, scaledWidth, padding);
			// RIGHT starts the label padding units past the head's right edge; LEFT ends it
			// padding units before the head's left edge.
			float baseX = renderSide == Side.RIGHT
				? entry.x + entry.size + padding
				: entry.x - padding - scaledWidth;
			baseX += config.horizontalOffset;
			// Example: y=100, size=16 and scale 1 give height 9, so baseY = 100 + (16 - 9) / 2 =
			// 103.5 before verticalOffset is added.
			float baseY = entry.y + (entry.size - scaledHeight) / 2f + config.verticalOffset;

			float alphaMultiplier = entry.speaking ? speakingAlpha : idleAlpha;
			int baseColor = colorFor(entry, config);
			int drawColor = applyAlpha(baseColor, alphaMultiplier);
			// Fully transparent text is skipped, for example when idleAlpha is 0 for an entry that
			// is not speaking.
			if ((drawColor >>> 24) == 0) {
				continue;
			}

			int drawShadowColor = applyAlpha(baseShadowColor, alphaMultiplier);

			if (config.nameBackground) {
				int bgColor = applyAlpha(config.backgroundColor, alphaMultiplier);
				if ((bgColor >>> 24) != 0) {
					int bgPaddingX = Math.max(0, config.backgroundPaddingX);
					int bgPaddingY = Math.max(0, config.backgroundPaddingY);
					context.fill(
						Math.round(baseX) - bgPaddingX,
						Math.round(baseY) - bgPaddingY,
						Math.round(baseX + scaledWidth) + bgPaddingX,
						Math.round(baseY + scaledHeight) + bgPaddingY,
						bgColor
					);
				}
			}

			Matrix3x2fStack matrices = context.pose();
			matrices.pushMatrix();
			matrices.translate(baseX, baseY);
			matrices.scale(textScale, textScale);

			if (shadow) {
				// The shadow is drawn by hand one unit down and right, in scaled space, before the
				// main text; the built-in shadow flag stays off for both calls.
				context.text(font, text, 1, 1, drawShadowColor, false);
			}
			context.text(font, text, 0, 0, drawColor, false);
			matrices.popMatrix();
		}
	}

	/**
	 * A configured side other than AUTO always wins. For AUTO, the captured side (or RIGHT if
	 * there is none) is used unless the label placed on the right would pass screenWidth. Example:
	 * x=300, size=16, padding=2 and width=40 give 358 > 350, so LEFT is chosen.
	 */
	private static Side resolveSide(HeadEntry entry, Side capturedSide, Side configuredSide, int screenWidth, float scaledWidth, int padding) {
		Side desired = configuredSide == null ? Side.AUTO : configuredSide;
		if (desired != Side.AUTO) {
			return desired;
		}

		Side fallback = capturedSide != null && capturedSide != Side.AUTO ? capturedSide : Side.RIGHT;
		if (screenWidth <= 0) {
			return fallback;
		}

		float rightEdge = entry.x + entry.size + padding + scaledWidth;
		if (rightEdge > screenWidth) {
			return Side.LEFT;
		}

		return fallback;
	}

	/**
	 * The speaking and idle colours apply only when their own toggles are on; otherwise textColor
	 * is used.
	 */
	private static int colorFor(HeadEntry entry, ModConfig config) {
		if (entry.speaking && config.useSpeakingTextColor) {
			return config.speakingTextColor;
		}
		if (!entry.speaking && config.useIdleTextColor) {
			return config.idleTextColor;
		}
		return config.textColor;
	}

	/**
	 * Returns the text unchanged when maxWidth is 0 or the styled text already fits. Widths are
	 * compared in unscaled units by dividing maxWidth by textScale: maxWidth 60 at scale 2 leaves
	 * 30 units, minus the width of the suffix.
	 */
	private static String ellipsize(Font font, String text, String style, int maxWidth, float textScale) {
		if (maxWidth <= 0) {
			return text;
		}
		if (font.width(style + text) * textScale <= maxWidth) {
			return text;
		}
		String suffix = "...";
		int suffixWidth = font.width(style + suffix);
		int allowedWidth = Math.max(0, Math.round(maxWidth / textScale) - suffixWidth);
		// Binary search for the longest prefix that fits next to the suffix
		int low = 0;
		int high = text.length();
		while (low < high) {
			// Rounding mid up keeps the loop advancing when low = high - 1; low always holds a
			// prefix length that fits.
			int mid = (low + high + 1) >>> 1;
			if (font.width(style + text.substring(0, mid)) <= allowedWidth) {
				low = mid;
			} else {
				high = mid - 1;
			}
		}
		// If not even one character fits beside the suffix, only the suffix is returned.
		if (low == 0) {
			return suffix;
		}
		return text.substring(0, low) + suffix;
	}

	/**
	 * Only the top byte changes. Example: alpha 0xFF with multiplier 0.5 gives round(127.5) = 128
	 * (0x80), and the RGB bits are kept.
	 */
	private static int applyAlpha(int argb, float alphaMultiplier) {
		float clampedMultiplier = clamp01(alphaMultiplier);
		int baseAlpha = (argb >>> 24) & 0xFF;
		int scaledAlpha = Math.round(baseAlpha * clampedMultiplier);
		return (scaledAlpha << 24) | (argb & 0x00FFFFFF);
	}

	/**
	 * NaN and infinite multipliers map to 0, which hides the label.
	 */
	private static float clamp01(float value) {
		if (!Float.isFinite(value)) {
			return 0.0f;
		}
		if (value <= 0.0f) {
			return 0.0f;
		}
		if (value >= 1.0f) {
			return 1.0f;
		}
		return value;
	}
}

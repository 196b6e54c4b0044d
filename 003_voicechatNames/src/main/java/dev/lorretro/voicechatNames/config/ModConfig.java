/*
 * Holds every mod setting as a public mutable field whose initializer is its default value, and
 * copy duplicates all of them so the settings screen can edit a detached snapshot.
 */
package dev.lorretro.voicechatNames.config;

import dev.lorretro.voicechatNames.client.GroupNameRenderer;

public final class ModConfig {
    // General
    public boolean enabled = true;
    /**
     * AUTO is also what the settings screen stores when its picker hands back null.
     */
    public GroupNameRenderer.Side fixedSide = GroupNameRenderer.Side.AUTO;

    // Positioning
    public int textPadding = 4;
    /**
     * Neither offset is clamped by the screen, so negative values are allowed.
     */
    public int horizontalOffset = 0;
    public int verticalOffset = 0;

    // Text appearance
    public int textColor = 0xFFFFFFFF; // ARGB
    public boolean textShadow = true;
    public int shadowColor = 0xFF000000; // ARGB shadow color
    public boolean textBold = false;
    public boolean textItalic = false;
    /**
     * Shown in the screen as a percent; the screen's setter stores only finite positive values.
     */
    public float textScale = 1.0f;

    // Speaking state
    public float speakingAlpha = 1.0f;
    /**
     * The screen's setters keep both alpha factors between 0 and 1.
     */
    public float idleAlpha = 0.5f;

    // Visibility
    public boolean showOnlyWhenSpeaking = true;

    /**
     * Whether speaking group members are listed before idle ones.
     */
    public boolean speakingFirst = false;
    public int maxNameWidth = 160;

    // Background
    public boolean nameBackground = false;
    /**
     * The only color whose alpha the screen keeps; the screen saves the other colors with the
     * alpha byte forced to 0xFF.
     */
    public int backgroundColor = 0x80000000; // semi-transparent black
    public int backgroundPaddingX = 3;
    public int backgroundPaddingY = 1;

    // State-specific text colors
    public int speakingTextColor = 0xFFFFFFFF;
    public int idleTextColor = 0xFFFFFFFF;
    public boolean useSpeakingTextColor = false;
    public boolean useIdleTextColor = false;

    /**
     * Every field is a primitive or an enum constant, so the copy shares no mutable state. A field
     * added to the class but not copied here reverts to its default in the copy that the screen
     * saves.
     */
    public ModConfig copy() {
        ModConfig c = new ModConfig();
        c.enabled = enabled;
        c.fixedSide = fixedSide;
        c.textPadding = textPadding;
        c.horizontalOffset = horizontalOffset;
        c.verticalOffset = verticalOffset;
        c.textColor = textColor;
        c.textShadow = textShadow;
        c.shadowColor = shadowColor;
        c.textBold = textBold;
        c.textItalic = textItalic;
        c.textScale = textScale;
        c.speakingAlpha = speakingAlpha;
        c.idleAlpha = idleAlpha;
        c.showOnlyWhenSpeaking = showOnlyWhenSpeaking;
        c.speakingFirst = speakingFirst;
        c.maxNameWidth = maxNameWidth;
        c.nameBackground = nameBackground;
        c.backgroundColor = backgroundColor;
        c.backgroundPaddingX = backgroundPaddingX;
        c.backgroundPaddingY = backgroundPaddingY;
        c.speakingTextColor = speakingTextColor;
        c.idleTextColor = idleTextColor;
        c.useSpeakingTextColor = useSpeakingTextColor;
        c.useIdleTextColor = useIdleTextColor;
        return c;
    }
}

/*
 * create ignores its option, unlike YACL, whose controller builders bind to it.
 */
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

/** Stand-in for YACL's colour picker: #RRGGBB, or #AARRGGBB where alpha is allowed. */
public final class ColorControllerBuilder implements ControllerBuilder<Color> {
    private boolean allowAlpha;

    public static ColorControllerBuilder create(Option<Color> option) {
        return new ColorControllerBuilder();
    }

    public ColorControllerBuilder allowAlpha(boolean allowAlpha) {
        this.allowAlpha = allowAlpha;
        return this;
    }

    @Override
    public Color parse(String text) {
        String hex = text.startsWith("#") ? text.substring(1) : text;
        int argb = (int) Long.parseLong(hex, 16);
        return new Color(hex.length() > 6 ? argb : argb | 0xFF000000, allowAlpha);
    }

    @Override
    public String format(Color value) {
        return allowAlpha ? String.format("#%08X", value.getRGB()) : String.format("#%06X", value.getRGB() & 0xFFFFFF);
    }
}

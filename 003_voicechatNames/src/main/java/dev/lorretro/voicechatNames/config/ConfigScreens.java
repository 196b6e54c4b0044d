/*
 * Builds the mod's settings screen with YetAnotherConfigLib, grouping options into general,
 * positioning, text, state and background categories. Every option reads from and writes to a
 * private working copy of the current config, while a fresh ModConfig supplies the
 * reset-to-default values. Nothing reaches the live config until the screen's save action passes
 * the edited copy to ConfigManager.apply. Along the way the bindings convert between stored and
 * displayed forms, such as ARGB ints to Color objects and float factors to whole percentages. Two
 * sanitize helpers keep the stored floats finite and in range.
 */
package dev.lorretro.voicechatNames.config;

import dev.lorretro.voicechatNames.client.GroupNameRenderer;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.awt.Color;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Slider ranges limit what can be picked: text padding 0 to 24, max name width 0 to 320, scale 25
 * to 300 percent, both alphas 0 to 100 percent, and background padding 0 to 16 across and 0 to 8
 * down. The Math.max clamps in the setters come on top of these limits, so a negative value that
 * reaches a setter is still stored as 0.
 */
public final class ConfigScreens {
    /**
     * Private so the class serves only as a holder for its static factory and helper methods.
     */
    private ConfigScreens() {
    }

    /**
     * Returns the screen generated by YetAnotherConfigLib, with parent as the screen to go back
     * to. Each call takes a new working copy, so edits abandoned without saving are gone the next
     * time the screen opens. Percentage bindings round the stored floats for display: a scale of
     * 1.0 shows as 100 and an idle alpha of 0.5 shows as 50. On save the slider integer is divided
     * by 100 and passed through sanitizeScale or sanitizeAlpha, so 150 becomes a scale of 1.5.
     */
    public static Screen create(Screen parent) {
        // Snapshot made by ModConfig.copy, which copies every field by value. All binding setters
        // write here, so the object returned by ConfigManager.get() is left unchanged while the
        // user edits. The save lambda captures this same object and hands it to
        // ConfigManager.apply.
        ModConfig working = ConfigManager.get().copy();
        // Its field initializers give the default that each option resets to. It is also the
        // fallback source for sanitizeAlpha, so a non-finite idle alpha reverts to 0.5 and a
        // non-finite speaking alpha reverts to 1.0.
        ModConfig defaults = new ModConfig();
        // Colors are wrapped as java.awt.Color with their alpha bits kept. The text, shadow,
        // speaking and idle colors use pickers without alpha, and their setters OR in 0xFF000000,
        // so they are saved fully opaque. The background color instead keeps the picked alpha,
        // which lets its default 0x80000000 stay half transparent. Padding and width setters clamp
        // negatives to 0, a null side becomes AUTO, and the two offsets are unbounded integer
        // fields.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.translatable("config.voicechat-names.title"))
                .save(() -> ConfigManager.apply(working))
                .category(ConfigCategory.createBuilder()
                        .name(Component.translatable("config.voicechat-names.category.general"))
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.translatable("config.voicechat-names.enabled"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.enabled.tooltip")))
                                .binding(defaults.enabled, () -> working.enabled, val -> working.enabled = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<GroupNameRenderer.Side>createBuilder()
                                .name(Component.translatable("config.voicechat-names.fixedSide"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.fixedSide.tooltip")))
                                .binding(defaults.fixedSide, () -> working.fixedSide,
                                        val -> working.fixedSide = val != null ? val : GroupNameRenderer.Side.AUTO)
                                .controller(opt -> EnumControllerBuilder.create(opt).enumClass(GroupNameRenderer.Side.class))
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.translatable("config.voicechat-names.showOnlyWhenSpeaking"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.showOnlyWhenSpeaking.tooltip")))
                                .binding(defaults.showOnlyWhenSpeaking, () -> working.showOnlyWhenSpeaking,
                                        val -> working.showOnlyWhenSpeaking = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.translatable("config.voicechat-names.speakingFirst"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.speakingFirst.tooltip")))
                                .binding(defaults.speakingFirst, () -> working.speakingFirst, val -> working.speakingFirst = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(Component.translatable("config.voicechat-names.category.positioning"))
                        .option(Option.<Integer>createBuilder()
                                .name(Component.translatable("config.voicechat-names.textPadding"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.textPadding.tooltip")))
                                .binding(defaults.textPadding, () -> working.textPadding,
                                        val -> working.textPadding = Math.max(0, val))
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(0, 24)
                                        .step(1))
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(Component.translatable("config.voicechat-names.horizontalOffset"))
                                .binding(defaults.horizontalOffset, () -> working.horizontalOffset, val -> working.horizontalOffset = val)
                                .controller(IntegerFieldControllerBuilder::create)
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(Component.translatable("config.voicechat-names.verticalOffset"))
                                .binding(defaults.verticalOffset, () -> working.verticalOffset, val -> working.verticalOffset = val)
                                .controller(IntegerFieldControllerBuilder::create)
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(Component.translatable("config.voicechat-names.maxNameWidth"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.maxNameWidth.tooltip")))
                                .binding(defaults.maxNameWidth, () -> working.maxNameWidth,
                                        val -> working.maxNameWidth = Math.max(0, val))
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(0, 320)
                                        .step(1))
                                .build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(Component.translatable("config.voicechat-names.category.text"))
                        .option(Option.<Color>createBuilder()
                                .name(Component.translatable("config.voicechat-names.textColor"))
                                .binding(new Color(defaults.textColor, true), () -> new Color(working.textColor, true),
                                        val -> working.textColor = val.getRGB() | 0xFF000000)
                                .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.translatable("config.voicechat-names.textShadow"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.textShadow.tooltip")))
                                .binding(defaults.textShadow, () -> working.textShadow, val -> working.textShadow = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(Component.translatable("config.voicechat-names.shadowColor"))
                                .binding(new Color(defaults.shadowColor, true), () -> new Color(working.shadowColor, true),
                                        val -> working.shadowColor = val.getRGB() | 0xFF000000)
                                .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.translatable("config.voicechat-names.textBold"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.textBold.tooltip")))
                                .binding(defaults.textBold, () -> working.textBold, val -> working.textBold = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.translatable("config.voicechat-names.textItalic"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.textItalic.tooltip")))
                                .binding(defaults.textItalic, () -> working.textItalic, val -> working.textItalic = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(Component.translatable("config.voicechat-names.textScale"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.textScale.tooltip")))
                                .binding(Math.round(defaults.textScale * 100f), () -> Math.round(working.textScale * 100f),
                                        val -> working.textScale = sanitizeScale(val / 100f))
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(25, 300)
                                        .step(1))
                                .build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(Component.translatable("config.voicechat-names.category.state"))
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.translatable("config.voicechat-names.useSpeakingTextColor"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.useSpeakingTextColor.tooltip")))
                                .binding(defaults.useSpeakingTextColor, () -> working.useSpeakingTextColor,
                                        val -> working.useSpeakingTextColor = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(Component.translatable("config.voicechat-names.speakingTextColor"))
                                .binding(new Color(defaults.speakingTextColor, true), () -> new Color(working.speakingTextColor, true),
                                        val -> working.speakingTextColor = val.getRGB() | 0xFF000000)
                                .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.translatable("config.voicechat-names.useIdleTextColor"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.useIdleTextColor.tooltip")))
                                .binding(defaults.useIdleTextColor, () -> working.useIdleTextColor,
                                        val -> working.useIdleTextColor = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(Component.translatable("config.voicechat-names.idleTextColor"))
                                .binding(new Color(defaults.idleTextColor, true), () -> new Color(working.idleTextColor, true),
                                        val -> working.idleTextColor = val.getRGB() | 0xFF000000)
                                .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(Component.translatable("config.voicechat-names.idleAlpha"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.idleAlpha.tooltip")))
                                .binding(Math.round(defaults.idleAlpha * 100f), () -> Math.round(working.idleAlpha * 100f),
                                        val -> working.idleAlpha = sanitizeAlpha(val / 100f, defaults.idleAlpha))
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(0, 100)
                                        .step(1))
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(Component.translatable("config.voicechat-names.speakingAlpha"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.speakingAlpha.tooltip")))
                                .binding(Math.round(defaults.speakingAlpha * 100f), () -> Math.round(working.speakingAlpha * 100f),
                                        val -> working.speakingAlpha = sanitizeAlpha(val / 100f, defaults.speakingAlpha))
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(0, 100)
                                        .step(1))
                                .build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(Component.translatable("config.voicechat-names.category.background"))
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.translatable("config.voicechat-names.nameBackground"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.nameBackground.tooltip")))
                                .binding(defaults.nameBackground, () -> working.nameBackground, val -> working.nameBackground = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(Component.translatable("config.voicechat-names.backgroundColor"))
                                .binding(new Color(defaults.backgroundColor, true), () -> new Color(working.backgroundColor, true),
                                        val -> working.backgroundColor = val.getRGB())
                                .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(true))
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(Component.translatable("config.voicechat-names.backgroundPaddingX"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.backgroundPaddingX.tooltip")))
                                .binding(defaults.backgroundPaddingX, () -> working.backgroundPaddingX,
                                        val -> working.backgroundPaddingX = Math.max(0, val))
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(0, 16)
                                        .step(1))
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(Component.translatable("config.voicechat-names.backgroundPaddingY"))
                                .description(OptionDescription.of(Component.translatable("config.voicechat-names.backgroundPaddingY.tooltip")))
                                .binding(defaults.backgroundPaddingY, () -> working.backgroundPaddingY,
                                        val -> working.backgroundPaddingY = Math.max(0, val))
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(0, 8)
                                        .step(1))
                                .build())
                        .build())
                .build()
                .generateScreen(parent);
    }

    /**
     * Maps a scale factor from the percent slider back to a usable multiplier. NaN, infinite, zero
     * and negative inputs all collapse to 1, the neutral scale, rather than being stored. Within
     * the slider's 25 to 300 range the usual inputs are 0.25 to 3.0, and these pass through
     * unchanged.
     */
    private static float sanitizeScale(float value) {
        // Float.isFinite is false for NaN, so NaN is caught here. The <= comparison alone would
        // let NaN through, because every comparison with NaN is false.
        if (!Float.isFinite(value) || value <= 0f) {
            return 1f;
        }
        // Positive finite values are kept as they are, with no upper cap; for example, 300 from
        // the slider becomes 3.0.
        return value;
    }

    /**
     * Turns a percent-derived alpha into a stored factor between 0 and 1. It uses fallback, the
     * option's default, when the value is not a finite number. For instance, 50 from the slider
     * arrives as 0.5 and is returned unchanged, while -0.2 would become 0 and 1.3 would become 1.
     */
    private static float sanitizeAlpha(float value, float fallback) {
        // Checked first because NaN fails both range comparisons below and would otherwise be
        // returned untouched.
        if (!Float.isFinite(value)) {
            return fallback;
        }
        // Negative values clamp to fully transparent.
        if (value < 0f) {
            return 0f;
        }
        // Values above 1 clamp to fully opaque.
        if (value > 1f) {
            return 1f;
        }
        return value;
    }
}

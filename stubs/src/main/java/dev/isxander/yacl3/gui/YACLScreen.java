package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import net.minecraft.client.gui.screens.Screen;

/**
 * Stand-in for YACL's config screen: Save applies each changed option through its setter, then
 * runs the save callback; leaving it any other way applies nothing.
 */
public class YACLScreen extends Screen {
    public final YetAnotherConfigLib config;

    public YACLScreen(YetAnotherConfigLib config, Screen parent) {
        super(config.title());
        this.config = config;
    }

    public void save() {
        for (ConfigCategory category : config.categories()) {
            category.options().forEach(Option::applyValue);
        }
        config.saveFunction().run();
    }
}

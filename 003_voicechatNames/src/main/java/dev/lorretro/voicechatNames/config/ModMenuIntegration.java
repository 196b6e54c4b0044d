/*
 * Lets Mod Menu open the settings screen: the factory passes the parent screen to
 * ConfigScreens.create, which builds a new screen on every call.
 */
package dev.lorretro.voicechatNames.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.minecraft.client.gui.screens.Screen;

public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<Screen> getModConfigScreenFactory() {
        return ConfigScreens::create;
    }
}

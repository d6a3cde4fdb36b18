/*
 * Builds the in-game config screen from the general category's properties, using the mod ID that
 * ChangeListener matches and the config file's abridged path as its title.
 */
package com.BELREZO.prioritiser;

import cpw.mods.fml.client.config.GuiConfig;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;

public class GUIConfig extends GuiConfig {

    public GUIConfig(GuiScreen parent) {
        super(parent,
                new ConfigElement(ConfigHandler.config.getCategory(Configuration.CATEGORY_GENERAL)).getChildElements(),
                "Prioritiser", false, false, GuiConfig.getAbridgedConfigPath(ConfigHandler.config.toString()));
    }
}

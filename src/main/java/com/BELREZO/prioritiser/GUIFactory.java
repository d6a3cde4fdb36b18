/*
 * Gives Forge's mod list GUIConfig as the screen to open for this mod's settings, and answers null
 * from both runtime option methods.
 */
package com.BELREZO.prioritiser;

import java.util.Set;

import cpw.mods.fml.client.IModGuiFactory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/**
 * Named by @Mod(guiFactory) so Forge's mod list opens GUIConfig.
 */
public class GUIFactory implements IModGuiFactory {

    @Override
    public void initialize(Minecraft minecraftInstance) {
    }

    @Override
    public Class<? extends GuiScreen> mainConfigGuiClass() {
        // Main.edit builds this class through a constructor taking the parent GuiScreen, so
        // GUIConfig needs one.
        return GUIConfig.class;
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
        return null;
    }

    @Override
    public RuntimeOptionGuiHandler getHandlerFor(RuntimeOptionCategoryElement element) {
        return null;
    }
}

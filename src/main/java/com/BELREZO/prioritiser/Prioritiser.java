/*
 * Mod entry point; it loads the regular config, registers ChangeListener, and subscribes itself to
 * both the FML and Forge buses so onGuiOpen receives GUI events. onGuiOpen ends the loading-phase
 * reduction the first time the main menu opens. It lowers priorities to the world values while the
 * terrain download screen is shown and restores them when the next different screen opens.
 */
package com.BELREZO.prioritiser;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

@Mod( modid = Prioritiser.MODID, guiFactory = "com.BELREZO.prioritiser.GUIFactory")
public class Prioritiser
{
    /**
     * Ensures only the first main menu ends the loading phase; later visits to the main menu leave
     * priorities alone.
     */
    boolean once = false;
    public static final String MODID = "Prioritiser";

    @Mod.Metadata("Prioritiser")
    public static ModMetadata meta;

    @Mod.EventHandler
    public void preLoad(FMLPreInitializationEvent event)
    {
        ConfigHandler.loadConfig(event.getSuggestedConfigurationFile());
        FMLCommonHandler.instance().bus().register(new ChangeListener());
        FMLCommonHandler.instance().bus().register(this);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Set while the terrain screen is showing, so the restore happens exactly once when it is
     * replaced.
     */
    public boolean previousGuiWasGuiDownloadTerrain = false;

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onGuiOpen(GuiOpenEvent event)
    {
        if (event.gui instanceof GuiMainMenu && !once)
        {
            once = true;
            PriorityUtil.backToNormal();
        }
        // Opening the terrain screen twice in a row calls reduceAll again, but the originally
        // saved priorities stay, because both save methods skip keys that already exist.
        if (event.gui instanceof GuiDownloadTerrain)
        {
            previousGuiWasGuiDownloadTerrain = true;
            PriorityUtil.reduceAll(PreConfigHandler.priorityWorld, PreConfigHandler.threadPriorityWorld);
        }
        else if (previousGuiWasGuiDownloadTerrain)
        {
            previousGuiWasGuiDownloadTerrain = false;
            PriorityUtil.backToNormal();
        }
    }
}

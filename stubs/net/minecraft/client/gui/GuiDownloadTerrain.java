// Stand-in for Minecraft 1.7.10's GuiDownloadTerrain: only its type is used.
package net.minecraft.client.gui;

public class GuiDownloadTerrain extends GuiScreen {
}

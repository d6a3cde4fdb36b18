// Stand-in for Minecraft 1.7.10's GuiMainMenu: only its type is used.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
}

// Stand-in for Minecraft 1.7.10's GuiScreen: only its type is used.
package net.minecraft.client.gui;

public class GuiScreen {
}

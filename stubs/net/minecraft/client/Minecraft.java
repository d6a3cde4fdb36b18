// Stand-in for Minecraft 1.7.10's Minecraft client class: only its type is used.
package net.minecraft.client;

public class Minecraft {
}

// Stand-in for FML's ModMetadata (Minecraft 1.7.10 Forge): only its type is used.
package cpw.mods.fml.common;

public class ModMetadata {
}

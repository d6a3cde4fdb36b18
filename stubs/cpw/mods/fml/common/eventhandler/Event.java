// Stand-in for FML's Event base class (Minecraft 1.7.10 Forge).
package cpw.mods.fml.common.eventhandler;

public class Event {
}

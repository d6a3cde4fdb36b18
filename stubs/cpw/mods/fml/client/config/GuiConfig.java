// Stand-in for FML's GuiConfig screen (Minecraft 1.7.10 Forge): draws nothing; keeps the entries it
// lists and its mod id, and done() is its Done button.
package cpw.mods.fml.client.config;

import java.util.List;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.client.gui.GuiScreen;

public class GuiConfig extends GuiScreen {
    public final List<IConfigElement> configElements;
    public final String modID;

    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID,
            boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.configElements = configElements;
        this.modID = modID;
    }

    public void done() {
        for (IConfigElement element : configElements) {
            if (element.hasChanged()) {
                FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
                return;
            }
        }
    }

    /** The path from the game folder (the working directory) on. */
    public static String getAbridgedConfigPath(String path) {
        String gameFolder = System.getProperty("user.dir");
        return path.startsWith(gameFolder) ? path.substring(gameFolder.length()) : path;
    }
}

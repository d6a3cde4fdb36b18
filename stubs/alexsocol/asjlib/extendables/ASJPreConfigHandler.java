// Stand-in for ASJLib's ASJPreConfigHandler: settings read before the game loads, through the
// Configuration stand-in, so it shares one file and one format with the mod's config screen.
package alexsocol.asjlib.extendables;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public abstract class ASJPreConfigHandler {
    private Configuration config;

    public void loadPreConfig(File file) {
        config = new Configuration(file);
        config.load();
        readProperties();
        if (config.hasChanged()) {
            config.save();
        }
    }

    public abstract void readProperties();

    /** restart is taken from the callers and not used here. */
    public String loadProp(String category, String name, String defaultValue, boolean restart, String comment) {
        return property(config.get(category, name, defaultValue), comment).getString();
    }

    public boolean loadProp(String category, String name, boolean defaultValue, boolean restart, String comment) {
        return property(config.get(category, name, defaultValue), comment).getBoolean(defaultValue);
    }

    public int loadProp(String category, String name, int defaultValue, boolean restart, String comment, int min, int max) {
        return Math.max(min, Math.min(max, property(config.get(category, name, defaultValue), comment).getInt(defaultValue)));
    }

    private static Property property(Property property, String comment) {
        property.comment = comment;
        return property;
    }
}

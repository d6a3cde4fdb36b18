/*
 * Holds the mod's priority settings as static fields and fills them from a Forge configuration
 * file. loadConfig opens the file and must run before load or any loadProp helper, since they all
 * read the shared config. load reads each property in turn, creating missing ones from the field's
 * current value, then saves the file only if it changed.
 */
package com.BELREZO.prioritiser;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class ConfigHandler {

    /**
     * Set by loadConfig and read by load, the loadProp helpers, GUIConfig and ChangeListener, so
     * it is null until loadConfig runs.
     */
    public static Configuration config;

    /**
     * The initial value of each field is the default written to the file when its key is absent.
     */
    public static String priorityWorld = "idle";
    public static int threadPriorityWorld = 1;

    public static String priority = "idle";
    public static int threadPriority = 1;

    public static boolean hasToWorkWithFPSReducer = true;
    public static String priorityForFPSReducer = "idle";
    public static int threadPriorityForFPSReducer = 1;

    public static boolean hasToSetDefaultPriority = true;
    public static boolean hasToSetDefaultThreadPriority = false;

    public static String priorityDefault = "normal";
    public static int threadPriorityDefault = 5;

    /**
     * Replaces any earlier Configuration object, so later load calls and GUI screens use this
     * file.
     */
    public static void loadConfig(File configFile) {

        config = new Configuration(configFile);
        config.load();

        load();
    }

    /**
     * Called by loadConfig and again by ChangeListener after the GUI saves edits, so each call
     * overwrites every field with what the file now holds.
     */
    public static void load() {
        String desc;

        desc = "Set the priority level to process during the world loading and teleportation between worlds. Less value - lower your system will be loaded. Values: [idle, below normal, normal, above normal, high, realtime] Default: idle";
        priorityWorld = loadPropString("priorityWorld", desc, priorityWorld);

        desc = "Set the priority level to all threads during the world loading and teleportation between worlds. Less value - lower your system will be loaded. Values: [1..10] Default: 1";
        threadPriorityWorld = loadPropInt("threadPriorityWorld", desc, threadPriorityWorld);

        desc = "Set the priority level to process during the game loading. Less value - lower your system will be loaded. Values: [idle, below normal, normal, above normal, high, realtime] Default: idle";
        priority = loadPropString("priority", desc, priority);

        desc = "Set the priority level to all threads during the game loading. Less value - lower your system will be loaded. Values: [1..10] Default: 1";
        threadPriority = loadPropInt("threadPriority", desc, threadPriority);

        desc = "Is integration with FPSReducer mod enabled.";
        hasToWorkWithFPSReducer = loadPropBool("hasToWorkWithFPSReducer", desc, hasToWorkWithFPSReducer);

        desc = "Set the priority level to process during the FPS reducing by FPSReducer. Less value - lower your system will be loaded. Values: [idle, below normal, normal, above normal, high, realtime] Default: idle";
        priorityForFPSReducer = loadPropString("priorityForFPSReducer", desc, priorityForFPSReducer);

        desc = "Set the priority level to all threads during the FPS reducing by FPSReducer. Less value - lower your system will be loaded. Values: [1..10] Default: 1";
        threadPriorityForFPSReducer = loadPropInt("threadPriorityForFPSReducer", desc, threadPriorityForFPSReducer);

        desc = "Is setting the priority level to process during the game enabled.";
        hasToSetDefaultPriority = loadPropBool("hasToSetDefaultPriority", desc, hasToSetDefaultPriority);

        desc = "Is setting the priority level to threads during the game enabled.";
        hasToSetDefaultThreadPriority = loadPropBool("hasToSetDefaultThreadPriority", desc, hasToSetDefaultThreadPriority);



        desc = "Set the priority level to process during the game. Less value - lower your system will be loaded. Values: [idle, below normal, normal, above normal, high, realtime] Default: normal";
        priorityDefault = loadPropString("priorityDefault", desc, priorityDefault);

        desc = "Set the priority level to all threads during the game. Less value - lower your system will be loaded. Values: [1..10] Default: 5";
        threadPriorityDefault = loadPropInt("threadPriorityDefault", desc, threadPriorityDefault);



        // Writes the file only when a property was added or edited, so a first run creates missing
        // keys and later unchanged loads skip the write.
        if (config.hasChanged()) {
            config.save();
        }

    }

    /**
     * Every property lives in the general category, which is the one GUIConfig shows.
     */
    public static String loadPropString(String propName, String desc, String default_) {
        Property prop = config.get(Configuration.CATEGORY_GENERAL, propName, default_);
        prop.comment = desc;
        return prop.getString();
    }

    /**
     * getBoolean returns default_ if the stored text is not a valid boolean, so a bad entry falls
     * back to the field's current value.
     */
    public static boolean loadPropBool(String propName, String desc, boolean default_) {
        Property prop = config.get(Configuration.CATEGORY_GENERAL, propName, default_);
        prop.comment = desc;
        return prop.getBoolean(default_);
    }

    /**
     * getInt returns default_ when the stored text is not an integer; the value is not clamped
     * here.
     */
    public static int loadPropInt(String propName, String desc, int default_) {
        Property prop = config.get(Configuration.CATEGORY_GENERAL, propName, default_);
        prop.comment = desc;
        return prop.getInt(default_);
    }
}

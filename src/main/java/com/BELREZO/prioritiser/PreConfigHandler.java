/*
 * Holds static priority settings read from Prioritiser.cfg before the mod's normal setup, for the
 * loading phase, world loading, FPS reduction and normal play. Each field starts at its built-in
 * default, and readProperties replaces it with the file's value, passing the current value as the
 * default. Process priorities are names that PriorityUtil maps to OS values; a name it does not
 * know throws IllegalArgumentException, but only when that priority is applied. Thread priorities
 * are loaded with Thread.MIN_PRIORITY and Thread.MAX_PRIORITY as bounds, because
 * Thread.setPriority rejects any value outside 1..10.
 */
package com.BELREZO.prioritiser;

import alexsocol.asjlib.extendables.ASJPreConfigHandler;

public class PreConfigHandler extends ASJPreConfigHandler
{
    /**
     * The shared instance that PHookLoader calls loadPreConfig on.
     */
    public static final PreConfigHandler INSTANCE = new PreConfigHandler();
    public static String priority = "idle";
    public static int threadPriority = 1;
    public static String priorityWorld = "idle";
    public static int threadPriorityWorld = 1;
    /**
     * When true, backToNormal applies priorityDefault. When false, reduceAll first saves the
     * current OS priority, and backToNormal restores that saved value.
     */
    public static boolean hasToSetDefaultPriority = true;
    /**
     * The same choice for thread priorities: threadPriorityDefault when true, each thread's saved
     * priority when false.
     */
    public static boolean hasToSetDefaultThreadPriority = false;
    /**
     * Read by FPSReducerHook; when false, both hooks do nothing.
     */
    public static boolean hasToWorkWithFPSReducer = true;
    public static String priorityForFPSReducer = "idle";
    public static int threadPriorityForFPSReducer = 1;
    /**
     * Used only when hasToSetDefaultPriority is true.
     */
    public static String priorityDefault = "normal";
    /**
     * Used only when hasToSetDefaultThreadPriority is true.
     */
    public static int threadPriorityDefault = 5;

    @Override
    public void readProperties() {

        String desc = "Set the priority level to process during the game loading. Less value - lower your system will be loaded. Values: [idle, below normal, normal, above normal, high, realtime] Default: idle";
        priority = loadProp("general", "priority", priority, true, desc);

        desc = "Set the priority level to all threads during the game loading. Less value - lower your system will be loaded. Values: [1..10] Default: 1";
        threadPriority = loadProp("general", "threadPriority", threadPriority, true, desc, Thread.MIN_PRIORITY, Thread.MAX_PRIORITY);

        desc = "Is setting the priority level to process during the game enabled.";
        hasToSetDefaultPriority = loadProp("general", "hasToSetDefaultPriority", hasToSetDefaultPriority, true, desc);

        desc = "Is setting the priority level to threads during the game enabled.";
        hasToSetDefaultThreadPriority = loadProp("general", "hasToSetDefaultThreadPriority", hasToSetDefaultThreadPriority, true, desc);

        desc = "Is integration with FPSReducer mod enabled.";
        hasToWorkWithFPSReducer = loadProp("general", "hasToWorkWithFPSReducer", hasToWorkWithFPSReducer, true, desc);

        desc = "Set the priority level to process during the FPS reducing by FPSReducer. Less value - lower your system will be loaded. Values: [idle, below normal, normal, above normal, high, realtime] Default: idle";
        priorityForFPSReducer = loadProp("general", "priorityForFPSReducer", priorityForFPSReducer, true, desc);

        desc = "Set the priority level to all threads during the FPS reducing by FPSReducer. Less value - lower your system will be loaded. Values: [1..10] Default: 1";
        threadPriorityForFPSReducer = loadProp("general", "threadPriorityForFPSReducer", threadPriorityForFPSReducer, true, desc, Thread.MIN_PRIORITY, Thread.MAX_PRIORITY);

        desc = "Set the priority level to process during the game. Less value - lower your system will be loaded. Values: [idle, below normal, normal, above normal, high, realtime] Default: normal";
        priorityDefault = loadProp("general", "priorityDefault", priorityDefault, true, desc);

        desc = "Set the priority level to all threads during the game. Less value - lower your system will be loaded. Values: [1..10] Default: 5";
        threadPriorityDefault = loadProp("general", "threadPriorityDefault", threadPriorityDefault, true, desc, Thread.MIN_PRIORITY, Thread.MAX_PRIORITY);

        desc = "Set the priority level to process during the world loading and teleportation between worlds. Less value - lower your system will be loaded. Values: [idle, below normal, normal, above normal, high, realtime] Default: idle";
        priorityWorld = loadProp("general", "priorityWorld", priorityWorld, true, desc);

        desc = "Set the priority level to all threads during the world loading and teleportation between worlds. Less value - lower your system will be loaded. Values: [1..10] Default: 1";
        threadPriorityWorld = loadProp("general", "threadPriorityWorld", threadPriorityWorld, true, desc, Thread.MIN_PRIORITY, Thread.MAX_PRIORITY);

    }
}

/*
 * Sets the priority of every live thread found by Thread.getAllStackTraces. When saving, it first
 * records each thread's current priority in savedPriority; applySavedPriority restores those
 * values and then empties the map.
 */
package com.BELREZO.prioritiser;

import java.util.HashMap;

public class ThreadPriorityUtil
{
    public static void setPriority(int priority)
    {
        for (Thread thread : Thread.getAllStackTraces().keySet())
        {
            thread.setPriority(priority);
        }
    }

    public static HashMap<Thread,Integer> savedPriority = new HashMap<Thread,Integer>();
    public static void savePriority()
    {
        for (Thread thread : Thread.getAllStackTraces().keySet())
        {
            // Only the first recorded value is kept, so a second reduction does not replace a
            // thread's original priority with the reduced one.
            if (!savedPriority.containsKey(thread))
            {
                savedPriority.put(thread, thread.getPriority());
            }
        }
    }
    public static void applySavedPriority()
    {
        for (Thread thread : savedPriority.keySet())
        {
            thread.setPriority(savedPriority.get(thread));
        }
        // Cleared so the next save records fresh values; threads started after the save are not
        // restored.
        savedPriority.clear();
    }

    public static void setPriorityAndSave(int priority)
    {
        savePriority();
        setPriority(priority);
    }
}

/*
 * Registers the FPSReducerHook container, then reads Prioritiser.cfg early and lowers priorities
 * for the loading phase; Prioritiser.onGuiOpen restores them.
 */
package com.BELREZO.prioritiser;

import gloomyfolken.hooklib.minecraft.HookLoader;

import java.io.File;

public class PHookLoader extends HookLoader
{
    @Override
    protected void registerHooks()
    {
        registerHookContainer("com.BELREZO.prioritiser.FPSReducerHook");

        //Handling preLoading cfg.
        PreConfigHandler.INSTANCE.loadPreConfig(new File("config/Prioritiser.cfg"));
        // Must follow loadPreConfig so the configured values are used rather than the field
        // defaults.
        PriorityUtil.reduceAll(PreConfigHandler.priority, PreConfigHandler.threadPriority);
    }
}

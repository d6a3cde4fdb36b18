/*
 * Lowers process and thread priorities when FPS reduction begins and restores them when it ends,
 * as hooks on WakeupEventHandler's reduceFPS and recoverFPS registered by PHookLoader. Both act
 * only while hasToWorkWithFPSReducer is true and WakeupEventHandler.reduceFPS shows the opposite
 * state.
 */
package com.BELREZO.prioritiser;

import bre.fpsreducer.WakeupEventHandler;

import gloomyfolken.hooklib.asm.Hook;

public class FPSReducerHook
{

    @Hook
    public static void reduceFPS(WakeupEventHandler thiz)
    {
        if (!WakeupEventHandler.reduceFPS && PreConfigHandler.hasToWorkWithFPSReducer)
        {
            PriorityUtil.reduceAll(PreConfigHandler.priorityForFPSReducer, PreConfigHandler.threadPriorityForFPSReducer);
        }
    }

    @Hook
    public static void recoverFPS(WakeupEventHandler thiz)
    {
        if (WakeupEventHandler.reduceFPS && PreConfigHandler.hasToWorkWithFPSReducer)
        {
            PriorityUtil.backToNormal();
        }
    }
}

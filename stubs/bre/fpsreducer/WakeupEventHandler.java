// Stand-in for the FPSReducer mod's WakeupEventHandler: the two methods this mod hooks. Each begins
// with the call HookLib weaves in, then records whether the game is idle, as FPSReducer does.
package bre.fpsreducer;

import gloomyfolken.hooklib.minecraft.HookLoader;

public class WakeupEventHandler {
    public static boolean reduceFPS = false;

    public void reduceFPS() {
        HookLoader.invokeHooks("reduceFPS", this);
        reduceFPS = true;
    }

    public void recoverFPS() {
        HookLoader.invokeHooks("recoverFPS", this);
        reduceFPS = false;
    }
}

// Stand-in for HookLib's HookLoader, the coremod base class. No bytecode weaving: constructing it
// runs registerHooks() as coremod loading does, and invokeHooks() is the one call HookLib would
// weave into the start of a hooked method.
package gloomyfolken.hooklib.minecraft;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import cpw.mods.fml.common.eventhandler.EventBus;
import gloomyfolken.hooklib.asm.Hook;

public abstract class HookLoader {
    private static final Set<Class<?>> containers = new LinkedHashSet<Class<?>>();

    public HookLoader() {
        registerHooks();
    }

    protected abstract void registerHooks();

    protected static void registerHookContainer(String className) {
        try {
            containers.add(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls every registered @Hook method named methodName whose one parameter takes the instance. */
    public static void invokeHooks(String methodName, Object instance) {
        for (Class<?> container : containers) {
            for (Method method : container.getMethods()) {
                Class<?>[] parameters = method.getParameterTypes();
                if (method.isAnnotationPresent(Hook.class) && method.getName().equals(methodName)
                        && parameters.length == 1 && parameters[0].isInstance(instance)) {
                    EventBus.invoke(method, null, instance);
                }
            }
        }
    }
}

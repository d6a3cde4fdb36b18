// Stand-in for the game client's start (Minecraft 1.7.10 with Forge), doing only the host's part for
// this mod: it constructs the coremod and the @Mod class as FML does, then turns typed commands
// into what the game would do, printing the process's nice value and the main thread's priority.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Method;

import bre.fpsreducer.WakeupEventHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Main {
    /** What FML finds in the jar: the manifest's FMLCorePlugin, and the class marked @Mod. */
    static final String CORE_PLUGIN = "com.BELREZO.prioritiser.PHookLoader";
    static final String MOD_CLASS = "com.BELREZO.prioritiser.Prioritiser";

    public static void main(String[] args) throws Exception {
        Class.forName(CORE_PLUGIN).newInstance();
        Class<?> modClass = Class.forName(MOD_CLASS);
        Mod mod = modClass.getAnnotation(Mod.class);
        Object modInstance = modClass.newInstance();
        FMLPreInitializationEvent preInit = new FMLPreInitializationEvent(new File("config", mod.modid() + ".cfg"));
        for (Method method : modClass.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                EventBus.invoke(method, modInstance, preInit);
            }
        }
        WakeupEventHandler fpsReducer = new WakeupEventHandler();
        printStatus();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = input.readLine()) != null && !line.trim().equals("quit")) {
            switch (line.trim()) {
                case "menu":
                    open(new GuiMainMenu());
                    break;
                case "terrain":
                    open(new GuiDownloadTerrain());
                    break;
                case "close":
                    open(null);
                    break;
                case "afk":
                    fpsReducer.reduceFPS();
                    break;
                case "back":
                    fpsReducer.recoverFPS();
                    break;
                default:
                    System.out.println("commands: menu, terrain, close, afk, back, quit");
            }
            printStatus();
        }
    }

    static void open(GuiScreen screen) {
        MinecraftForge.EVENT_BUS.post(new GuiOpenEvent(screen));
    }

    static void printStatus() throws IOException {
        String pid = ManagementFactory.getRuntimeMXBean().getName().split("@")[0];
        Process ps = new ProcessBuilder("ps", "-o", "ni=", "-p", pid).start();
        String nice = new BufferedReader(new InputStreamReader(ps.getInputStream())).readLine().trim();
        System.out.println("nice " + nice + " threads " + Thread.currentThread().getPriority());
    }
}

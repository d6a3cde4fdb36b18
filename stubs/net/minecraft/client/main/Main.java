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
import cpw.mods.fml.client.IModGuiFactory;
import cpw.mods.fml.client.config.GuiConfig;
import cpw.mods.fml.client.config.IConfigElement;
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
    static GuiScreen currentScreen = null;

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
        System.out.println(status());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = input.readLine()) != null && !line.trim().equals("quit")) {
            String[] words = line.trim().split(" ", 3);
            switch (words[0]) {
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
                case "config":
                    if (words.length == 3) {
                        configure(mod, words[1], words[2]);
                        break;
                    }
                    // Without KEY and VALUE: the usage below.
                default:
                    System.out.println("commands: menu, terrain, close, afk, back, config KEY VALUE, quit");
            }
            System.out.println(status());
        }
    }

    public static void open(GuiScreen screen) {
        currentScreen = screen;
        MinecraftForge.EVENT_BUS.post(new GuiOpenEvent(screen));
    }

    /** Sets one entry on the mod's config screen and presses Done. */
    static void configure(Mod mod, String key, String value) throws Exception {
        GuiScreen parent = currentScreen;
        edit(mod, key, value).done();
        open(parent);
    }

    /** Opens the mod's config screen over the current one, as Forge's mod list does, and sets one entry. */
    public static GuiConfig edit(Mod mod, String key, String value) throws Exception {
        IModGuiFactory factory = (IModGuiFactory) Class.forName(mod.guiFactory()).newInstance();
        GuiConfig screen = (GuiConfig) factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(currentScreen);
        open(screen);
        IConfigElement entry = null;
        for (IConfigElement element : screen.configElements) {
            if (element.getName().equals(key)) {
                entry = element;
            }
        }
        if (entry == null) {
            System.out.println("The config screen lists no " + key + ".");
        } else {
            entry.set(value);
        }
        return screen;
    }

    /** The nice value of this process as the OS reports it, and this thread's priority. */
    public static String status() throws IOException {
        String pid = ManagementFactory.getRuntimeMXBean().getName().split("@")[0];
        Process ps = new ProcessBuilder("ps", "-o", "ni=", "-p", pid).start();
        String nice = new BufferedReader(new InputStreamReader(ps.getInputStream())).readLine().trim();
        return "nice " + nice + " threads " + Thread.currentThread().getPriority();
    }
}

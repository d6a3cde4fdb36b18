/*
 * Drives the mod's config screen through Main.edit, as Forge's mod list would, and checks what
 * reaches the config file and the next terrain screen. Pressing Done should save the edited world
 * priority and apply it when terrain loads. A change event posted under another mod's id should
 * neither save the pending edit nor change the thread priority.
 */
package com.BELREZO.prioritiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import net.minecraft.client.main.Main;
import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiMainMenu;

/** In a JVM of its own, since it changes settings that GameTest relies on. */
public class ConfigScreenTest {

    /**
     * Read from the annotation so that Main.edit opens the screen through the guiFactory class the
     * mod itself names.
     */
    static final Mod MOD = Prioritiser.class.getAnnotation(Mod.class);

    @Test
    public void doneSavesTheEditAndTheNextTerrainUsesIt() throws Exception {
        GameTest.start(true, true);
        Main.open(new GuiMainMenu());
        Main.edit(MOD, "priorityWorld", "below normal").done();
        assertTrue(new String(Files.readAllBytes(GameTest.CONFIG.toPath())).contains("S:priorityWorld=below normal"));
        Main.open(new GuiDownloadTerrain());
        // "below normal" reaches the process as nice 10, and threads 1 is the thread priority the
        // terrain screen lowers to.
        assertEquals("nice 10 threads 1", Main.status());
        Main.open(null);
    }

    @Test
    public void changeEventOfAnotherModReloadsNothing() throws Exception {
        GameTest.start(true, true);
        Main.open(new GuiMainMenu());
        Main.edit(MOD, "threadPriorityWorld", "3");
        FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent("OtherMod"));
        assertFalse(new String(Files.readAllBytes(GameTest.CONFIG.toPath())).contains("I:threadPriorityWorld=3"));
        Main.open(new GuiDownloadTerrain());
        assertEquals(1, Thread.currentThread().getPriority());
        Main.open(null);
    }
}

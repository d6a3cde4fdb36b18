/*
 * Starts the mod as FML would after writing the two varied settings. It then opens screens and
 * calls FPSReducer's handler, checking the process nice value and main thread priority that
 * Main.status reads. Loading lowers both, and the first main menu restores them. A terrain screen
 * lowers them until the next screen. When integration is on, FPSReducer idling lowers them once,
 * until it wakes.
 */
package com.BELREZO.prioritiser;

import static net.minecraft.client.main.Main.open;
import static net.minecraft.client.main.Main.status;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import bre.fpsreducer.WakeupEventHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiMainMenu;

/**
 * Runs in a game folder under target/, in a JVM of its own. Each test starts the game anew; the
 * mods of earlier starts stay registered, past their first main menu, as they would be.
 */
public class GameTest {
    static final File CONFIG = new File("config/Prioritiser.cfg");

    /** Loads the coremod and the mod as FML does, with the two settings that these tests vary. */
    static void start(boolean hasToSetDefaultPriority, boolean hasToWorkWithFPSReducer) throws IOException {
        CONFIG.getParentFile().mkdirs();
        // Rewritten on every start, so each test begins from these two settings alone and no edit
        // from an earlier test survives.
        Files.write(CONFIG.toPath(), Arrays.asList("general {", "B:hasToSetDefaultPriority=" + hasToSetDefaultPriority,
                "B:hasToWorkWithFPSReducer=" + hasToWorkWithFPSReducer, "}"));
        // The HookLoader stub keeps hook classes in a set, so constructing the coremod again adds
        // no duplicate.
        new PHookLoader();
        new Prioritiser().preLoad(new FMLPreInitializationEvent(CONFIG));
    }

    @Test
    public void gameLoadingLowersAndFirstMainMenuRestoresDefaults() throws IOException {
        start(true, true);
        // Straight after loading, both are at their lowest: nice 19 and thread priority 1.
        assertEquals("nice 19 threads 1", status());
        open(new GuiMainMenu());
        // Defaults are nice 0 and Thread.NORM_PRIORITY 5.
        assertEquals("nice 0 threads 5", status());
    }

    @Test
    public void firstMainMenuRestoresSavedPriorities() throws IOException {
        // Saved before start with defaults off, so the first menu goes back to nice 10 rather than
        // 0.
        PriorityUtil.setProcessPriority(PriorityUtil.processId, "below normal");
        start(false, true);
        assertEquals("nice 19 threads 1", status());
        open(new GuiMainMenu());
        assertEquals("nice 10 threads 5", status());
    }

    @Test
    public void terrainLowersAndNextScreenRestores() throws IOException {
        start(true, true);
        open(new GuiMainMenu());
        open(new GuiDownloadTerrain());
        assertEquals("nice 19 threads 1", status());
        open(null);
        assertEquals("nice 0 threads 5", status());
    }

    @Test
    public void fpsReducerIdleLowersOnceAndWakingRestores() throws IOException {
        start(true, true);
        open(new GuiMainMenu());
        WakeupEventHandler fpsReducer = new WakeupEventHandler();
        fpsReducer.reduceFPS();
        // Set by hand between two idle calls; that it is still 4 afterwards shows the second
        // reduceFPS changed nothing.
        Thread.currentThread().setPriority(4);
        fpsReducer.reduceFPS();
        assertEquals("nice 19 threads 4", status());
        fpsReducer.recoverFPS();
        assertEquals("nice 0 threads 5", status());
    }

    @Test
    public void fpsReducerChangesNothingWhenIntegrationIsOff() throws IOException {
        start(true, false);
        open(new GuiMainMenu());
        WakeupEventHandler fpsReducer = new WakeupEventHandler();
        fpsReducer.reduceFPS();
        assertEquals("nice 0 threads 5", status());
        fpsReducer.recoverFPS();
        assertEquals("nice 0 threads 5", status());
    }
}

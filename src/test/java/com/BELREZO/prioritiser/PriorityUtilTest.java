/*
 * Checks that a priority saved by name survives reduceAll and comes back with backToNormal, and
 * that an unknown name is refused.
 */
package com.BELREZO.prioritiser;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import net.minecraft.client.main.Main;

public class PriorityUtilTest {

    @Test
    public void savedPriorityComesBackInItsBand() throws IOException {
        // Off so that backToNormal restores the saved "below normal" rather than the default.
        PreConfigHandler.hasToSetDefaultPriority = false;
        PriorityUtil.setProcessPriority(PriorityUtil.processId, "below normal");
        PriorityUtil.reduceAll("idle", 1);
        assertEquals("nice 19 threads 1", Main.status());
        PriorityUtil.backToNormal();
        assertEquals("nice 10 threads 5", Main.status());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownPriorityNameIsRefused() {
        PriorityUtil.setProcessPriority(PriorityUtil.processId, "lowest");
    }
}

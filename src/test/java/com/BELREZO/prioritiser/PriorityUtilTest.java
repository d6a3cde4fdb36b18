package com.BELREZO.prioritiser;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.junit.Test;

public class PriorityUtilTest {

    /** The nice value of this process as the OS reports it. */
    static int nice() throws IOException {
        Process ps = new ProcessBuilder("ps", "-o", "ni=", "-p", Integer.toString(PriorityUtil.processId)).start();
        return Integer.parseInt(new BufferedReader(new InputStreamReader(ps.getInputStream())).readLine().trim());
    }

    @Test
    public void savedPriorityComesBackInItsBand() throws IOException {
        PreConfigHandler.hasToSetDefaultPriority = false;
        PriorityUtil.setProcessPriority(PriorityUtil.processId, "below normal");
        PriorityUtil.reduceAll("idle", 1);
        assertEquals(19, nice());
        PriorityUtil.backToNormal();
        assertEquals(10, nice());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownPriorityNameIsRefused() {
        PriorityUtil.setProcessPriority(PriorityUtil.processId, "lowest");
    }
}

package com.BELREZO.prioritiser;

import java.lang.management.ManagementFactory;

public class ProcessUtil
{
    public static int getProcessId()
    {
        // Java 8 has no ProcessHandle; the runtime MXBean's name is "pid@host".
        String name = ManagementFactory.getRuntimeMXBean().getName();
        return Integer.parseInt(name.substring(0, name.indexOf('@')));
    }
}

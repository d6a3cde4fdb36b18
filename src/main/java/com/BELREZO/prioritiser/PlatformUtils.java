/*
 * Sorts the running system into Windows, Linux or Mac by the prefix of the os.name property,
 * ignoring case.
 */
package com.BELREZO.prioritiser;

public class PlatformUtils
{
    public enum OS
    {
        WINDOWS, LINUX, MAC
    }

    /**
     * Null for any other system, which the callers refuse as unsupported.
     */
    public static OS getOperatingSystem()
    {
        // Lowercased first, so values such as "Windows 10" or "Mac OS X" match their prefix.
        String name = System.getProperty("os.name").toLowerCase();
        if (name.startsWith("windows"))
        {
            return OS.WINDOWS;
        }
        if (name.startsWith("linux"))
        {
            return OS.LINUX;
        }
        if (name.startsWith("mac"))
        {
            return OS.MAC;
        }
        return null;
    }
}

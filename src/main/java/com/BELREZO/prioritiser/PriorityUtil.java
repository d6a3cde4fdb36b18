package com.BELREZO.prioritiser;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Adjusts the OS process priority through external commands (cscript on Windows, renice and ps on
 * Linux and Mac) and passes thread priorities to ThreadPriorityUtil.
 */
public class PriorityUtil
{
    /**
     * Computed once at class load; every call below targets this process.
     */
    public static int processId = ProcessUtil.getProcessId();

    public static void reduceAll(String priority, int threadsPriority)
    {
        // With the default flag set, priorities are applied without saving; otherwise the current
        // value is saved first so backToNormal can restore it.
        if (PreConfigHandler.hasToSetDefaultPriority)
        {
            PriorityUtil.setProcessPriority(processId, priority);
        }
        else
        {
            PriorityUtil.setProcessPriorityAndSave(processId, priority);
        }
        if (PreConfigHandler.hasToSetDefaultThreadPriority)
        {
            ThreadPriorityUtil.setPriority(threadsPriority);
        }
        else
        {
            ThreadPriorityUtil.setPriorityAndSave(threadsPriority);
        }
    }

    public static void backToNormal()
    {
        // Without the default flag this only undoes a prior save; if nothing was saved it changes
        // nothing.
        if (PreConfigHandler.hasToSetDefaultPriority)
        {
            PriorityUtil.setProcessPriority(processId, PreConfigHandler.priorityDefault);
        }
        else
        {
            PriorityUtil.applySavedPriority(processId);
        }
        if (PreConfigHandler.hasToSetDefaultThreadPriority)
        {
            ThreadPriorityUtil.setPriority(PreConfigHandler.threadPriorityDefault);
        }
        else
        {
            ThreadPriorityUtil.applySavedPriority();
        }
    }

    public static PlatformUtils.OS os = PlatformUtils.getOperatingSystem();
    /**
     * Keyed by pid; holds the raw OS value (Windows base priority or ps priority), not the readable
     * name.
     */
    public static HashMap<Integer,Integer> savedPriority = new HashMap<Integer,Integer>();
    public static void savePriority(int pid)
    {
        if (os == PlatformUtils.OS.WINDOWS)
        {
            // Keeps the first saved value, so repeated reductions before a restore do not
            // overwrite the original.
            if (!savedPriority.containsKey(pid))
            {
                savedPriority.put(pid, getProcessPriority(pid));
            }
        }
        else if (os == PlatformUtils.OS.LINUX || os == PlatformUtils.OS.MAC)
        {
            if (!savedPriority.containsKey(pid))
            {
                savedPriority.put(pid, getProcessPriority(pid));
            }
        }
        else
        {
            // Reached on any other OS before anything has been changed.
            throw new UnsupportedOperationException("Unsupported operating system.");
        }
    }

    public static void applySavedPriority(int pid)
    {
        if (savedPriority.containsKey(pid))
        {
            // Removed first, so a value that cannot be converted fails this restore alone and the
            // next save captures the then-current priority.
            int saved = savedPriority.remove(pid);
            if (os == PlatformUtils.OS.WINDOWS)
            {
                setProcessPriority(pid, convertWinGetToPriority(saved));
            }
            else if (os == PlatformUtils.OS.LINUX || os == PlatformUtils.OS.MAC)
            {
                setProcessPriority(pid, convertLinGetToPriority(saved));
            }
        }
    }

     /**
     * Sets the priority of the specified process.
     *
     * @param pid the process ID
     * @param priority the desired priority level ("idle", "below normal", "normal", "above normal", "high", "realtime")
     */
    public static void setProcessPriority(int pid, String priority)
    {
        // The script is rewritten to the working directory on every call before cscript runs it.
        if (os == PlatformUtils.OS.WINDOWS) {
            try {
                createSetPriorityFile();
                // Example: "below normal" becomes class code 16384 here, or nice value 10 on Linux
                // and Mac.
                int winPriority = convertPriorityToWin(priority);
                String command = String.format("cscript //NoLogo setPriority.vbs %d %d", pid, winPriority);
                executeCommand(command);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else if (os == PlatformUtils.OS.LINUX || os == PlatformUtils.OS.MAC) {
            int niceValue = convertPriorityToNice(priority);
            String command = String.format("renice -n %d -p %d", niceValue, pid);
            // Negative nice values usually need elevated rights; renice's error text then surfaces
            // as a RuntimeException from executeCommand.
            executeCommand(command);
        } else {
            throw new UnsupportedOperationException("Unsupported operating system.");
        }
    }

    /**
     * Gets the priority of the specified process.
     *
     * @param pid the process ID
     * @return the raw priority value reported by the system
     */
    public static int getProcessPriority(int pid)
    {
        int priority = -1;
        if (os == PlatformUtils.OS.WINDOWS) {
            try {
                createGetPriorityFile();
                String command = String.format("cscript //NoLogo getPriority.vbs %d", pid);
                // The script echoes one line per matching process; no match gives empty output and
                // parseInt throws NumberFormatException.
                priority = executeCommandGetInt(command);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else if (os == PlatformUtils.OS.LINUX || os == PlatformUtils.OS.MAC) {
            // The priority value read here (20 plus the nice value) is later mapped by
            // convertLinGetToPriority, which accepts 0..39, lower meaning higher priority.
            String command = String.format("ps -o priority -p %d --no-headers", pid);
            priority = executeCommandGetInt(command);
        } else {
            throw new UnsupportedOperationException("Unsupported operating system.");
        }
        return priority;
    }

    /**
     * Creates the VBScript file for setting priority.
     *
     * @throws IOException if an I/O error occurs
     */
    private static void createSetPriorityFile() throws IOException
    {
        String vbscript = "Dim objWMIService, colProcessList, objProcess\n" +
                "Dim strComputer, strProcessID, strPriority\n" +
                "strComputer = \".\"\n" +
                "strProcessID = WScript.Arguments(0)\n" +
                "strPriority = WScript.Arguments(1)\n" +
                "Set objWMIService = GetObject(\"winmgmts:\\\\\" & strComputer & \"\\root\\cimv2\")\n" +
                "Set colProcessList = objWMIService.ExecQuery(\"Select * from Win32_Process Where ProcessId=\" & strProcessID)\n" +
                "For Each objProcess in colProcessList\n" +
                "    objProcess.SetPriority(CLng(strPriority))\n" +
                "Next\n";
        FileWriter fileWriter = new FileWriter("setPriority.vbs");
        fileWriter.write(vbscript);
        fileWriter.close();
    }

    /**
     * Creates the VBScript file for getting priority.
     *
     * @throws IOException if an I/O error occurs
     */
    private static void createGetPriorityFile() throws IOException
    {
        String vbscript = "Dim objWMIService, colProcessList, objProcess\n" +
                "Dim strComputer, strProcessID\n" +
                "strComputer = \".\"\n" +
                "strProcessID = WScript.Arguments(0)\n" +
                "Set objWMIService = GetObject(\"winmgmts:\\\\\" & strComputer & \"\\root\\cimv2\")\n" +
                "Set colProcessList = objWMIService.ExecQuery(\"Select * from Win32_Process Where ProcessId=\" & strProcessID)\n" +
                "For Each objProcess in colProcessList\n" +
                "    WScript.Echo objProcess.Priority\n" +
                "Next\n";
        FileWriter fileWriter = new FileWriter("getPriority.vbs");
        fileWriter.write(vbscript);
        fileWriter.close();
    }

    /**
     * Converts Windows priority level to a readable string.
     *
     * @param priority Windows priority level
     * @return readable priority string
     */
    private static String convertWinGetToPriority(int priority) {
        // Inverse of the Priority values the get script reports, e.g. 8 gives "normal"; any other
        // value throws.
        switch (priority) {
            case 4:
                return "idle";
            case 6:
                return "below normal";
            case 8:
                return "normal";
            case 10:
                return "above normal";
            case 13:
                return "high";
            case 24:
                return "realtime";
            default:
                throw new IllegalArgumentException("Unknown priority: " + priority);
        }
    }

    /**
     * Converts the priority value reported by ps to a readable string describing the process priority level.
     *
     * @param priority priority value reported by ps
     * @return readable priority string
     */
    private static String convertLinGetToPriority(int priority) {
        // Bands cover 0..39; e.g. 20 maps to "normal" and 39 to "idle". Values outside throw.
        switch (priority) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return "realtime";
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return "high";
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return "above normal";
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                return "normal";
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
                return "below normal";
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                return "idle";
            default:
                throw new IllegalArgumentException("Unknown priority: " + priority);
        }
    }

    /**
     * Converts a Windows priority class code, as passed to SetPriority, to the
     * base priority value reported by the Priority property.
     *
     * @param priority Windows priority class code
     * @return corresponding base priority value
     */
    private static int convertPriorityWinSetToGet(int priority) {
        // Pairs each class code with its reported base priority, e.g. 32 (normal) gives 8.
        switch (priority) {
            case 64:
                return 4;
            case 16384:
                return 6;
            case 32:
                return 8;
            case 32768:
                return 10;
            case 128:
                return 13;
            case 256:
                return 24;
            default:
                throw new IllegalArgumentException("Unknown priority: " + priority);
        }
    }

    /**
     * Converts a readable process priority level from string to Windows priority level integer code,
     * which is necessary for the VBScript to work.
     *
     * @param priority readable priority level string
     * @return Windows priority level integer code
     */
    private static int convertPriorityToWin(String priority) {
        // Matching ignores case and surrounding spaces; a null priority throws
        // NullPointerException.
        switch (priority.toLowerCase().trim()) {
            case "idle":
                return 64;
            case "below normal":
                return 16384;
            case "normal":
                return 32;
            case "above normal":
                return 32768;
            case "high":
                return 128;
            case "realtime":
                return 256;
            default:
                throw new IllegalArgumentException("Unknown priority: " + priority);
        }
    }

    /**
     * Converts a readable process priority level from string to Linux nice value.
     *
     * @param priority readable priority level string
     * @return Linux nice value
     */
    private static int convertPriorityToNice(String priority) {
        // 19 is the lowest scheduling priority and -20 the highest.
        switch (priority.toLowerCase().trim()) {
            case "idle":
                return 19;
            case "below normal":
                return 10;
            case "normal":
                return 0;
            case "above normal":
                return -5;
            case "high":
                return -10;
            case "realtime":
                return -20;
            default:
                throw new IllegalArgumentException("Unknown priority: " + priority);
        }
    }

    /**
     * Executes a command and returns its output.
     * Throws a RuntimeException carrying the error output if the command wrote anything to it.
     *
     * @param command the command to execute
     * @return the output of the command
     */
    private static String executeCommand(String command)
    {
        StringBuilder output = new StringBuilder();
        try
        {
        // Runtime.exec splits the string on whitespace, so arguments must not contain spaces;
        // priorities are passed as numbers, never as names like "below normal".
        Process process = Runtime.getRuntime().exec(command);
        BufferedReader reader =
                new BufferedReader(new InputStreamReader(process.getInputStream()));
        BufferedReader errorReader =
                new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String outputLine;
            while ((outputLine = reader.readLine()) != null)
            {
                if (output.length() > 0) {
                    output.append("\n");
                }
                output.append(outputLine);
            }
            StringBuilder errorOutput = new StringBuilder();
            String errorLine;
            while ((errorLine = errorReader.readLine()) != null)
            {
                if (errorOutput.length() > 0) {
                    errorOutput.append("\n");
                }
                errorOutput.append(errorLine);
            }
            reader.close();
            errorReader.close();
            // Any stderr output fails the call even if the command succeeded; the exit code is not
            // checked.
            if (errorOutput.length() > 0)
            {
                throw new RuntimeException(errorOutput.toString());
            }
        }
        catch (IOException e)
        {
            // On IOException the partial stdout is returned, possibly empty, which makes
            // executeCommandGetInt throw.
            e.printStackTrace();
            return output.toString();
        }
        return output.toString();
    }

    /**
     * Executes a command and returns its output as an integer.
     *
     * @param command the command to execute
     * @return the output of the command as an integer
     */
    private static int executeCommandGetInt(String command)
    {
        // Trim removes surrounding padding; non-numeric or empty output throws
        // NumberFormatException.
        return Integer.parseInt(executeCommand(command).trim());
    }

    public static void setProcessPriorityAndSave(int processId, String priority) {
        // Save must come before the change, or the reduced value would be stored as the original.
        savePriority(processId);
        setProcessPriority(processId, priority);
    }
}

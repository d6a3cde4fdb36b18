// Stand-in for Forge's Property (Minecraft 1.7.10): one typed setting, its value kept as text.
package net.minecraftforge.common.config;

public class Property {
    public String comment;
    final char type;
    private final String name;
    private String value;
    boolean changed = false;

    Property(String name, String value, char type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getString() {
        return value;
    }

    public int getInt(int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(boolean defaultValue) {
        if (value.equalsIgnoreCase("true")) {
            return true;
        }
        if (value.equalsIgnoreCase("false")) {
            return false;
        }
        return defaultValue;
    }

    /**
     * Setting the same text leaves changed false here, whereas Forge's Property marks itself
     * changed on any set.
     */
    public void set(String value) {
        changed |= !value.equals(this.value);
        this.value = value;
    }

    public boolean hasChanged() {
        return changed;
    }
}

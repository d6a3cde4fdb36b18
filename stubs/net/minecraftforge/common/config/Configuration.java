// Stand-in for Forge's Configuration (Minecraft 1.7.10): reads and writes Forge's plain settings
// format, categories of typed properties (S:, I:, B:) each with its comment above it.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();
    private boolean changed = false;

    /**
     * Unlike Forge's Configuration, which loads its file as it is built, this constructor reads
     * nothing; load() must be called.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        categories.clear();
        if (!file.exists()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            ConfigCategory category = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                int equals = line.indexOf('=');
                if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && !line.startsWith("#") && line.indexOf(':') == 1 && equals > 2) {
                    Property property = new Property(line.substring(2, equals), line.substring(equals + 1), line.charAt(0));
                    category.properties.put(property.getName(), property);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Property get(String category, String key, String defaultValue) {
        return get(category, key, defaultValue, 'S');
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, Integer.toString(defaultValue), 'I');
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, Boolean.toString(defaultValue), 'B');
    }

    /** Gives the stored property, or adds one with the default and marks the configuration changed. */
    private Property get(String category, String key, String defaultValue, char type) {
        Map<String, Property> properties = getCategory(category).properties;
        Property property = properties.get(key);
        if (property == null) {
            property = new Property(key, defaultValue, type);
            properties.put(key, property);
            changed = true;
        }
        return property;
    }

    public ConfigCategory getCategory(String name) {
        ConfigCategory category = categories.get(name);
        if (category == null) {
            category = new ConfigCategory(name);
            categories.put(name, category);
        }
        return category;
    }

    public boolean hasChanged() {
        for (ConfigCategory category : categories.values()) {
            for (Property property : category.properties.values()) {
                changed |= property.hasChanged();
            }
        }
        return changed;
    }

    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            for (ConfigCategory category : categories.values()) {
                writer.println(category.name + " {");
                for (Property property : category.properties.values()) {
                    if (property.comment != null) {
                        writer.println("    # " + property.comment);
                    }
                    writer.println("    " + property.type + ":" + property.getName() + "=" + property.getString());
                    property.changed = false;
                }
                writer.println("}");
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        changed = false;
    }

    public File getConfigFile() {
        return file;
    }

    @Override
    public String toString() {
        return file.getAbsolutePath();
    }
}

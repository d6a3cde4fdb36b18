// Stand-in for Forge's ConfigElement (Minecraft 1.7.10): a category's entries as a config screen
// lists them, each setting its property's value.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement {
    private ConfigCategory category;
    private Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
    }

    public ConfigElement(Property property) {
        this.property = property;
    }

    public List<IConfigElement> getChildElements() {
        List<IConfigElement> elements = new ArrayList<IConfigElement>();
        for (Property child : category.properties.values()) {
            elements.add(new ConfigElement(child));
        }
        return elements;
    }

    /**
     * A category element has no property, so getName throws NullPointerException here, whereas
     * Forge's gives the category's name.
     */
    @Override
    public String getName() {
        return property.getName();
    }

    @Override
    public void set(String value) {
        property.set(value);
    }

    @Override
    public boolean hasChanged() {
        return property.hasChanged();
    }
}

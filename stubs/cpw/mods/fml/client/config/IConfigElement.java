// Stand-in for FML's IConfigElement (Minecraft 1.7.10 Forge): one entry of a config screen.
package cpw.mods.fml.client.config;

public interface IConfigElement {
    String getName();

    void set(String value);

    boolean hasChanged();
}

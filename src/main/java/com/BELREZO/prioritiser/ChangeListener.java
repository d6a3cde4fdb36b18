package com.BELREZO.prioritiser;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

public class ChangeListener {

    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent eventArgs) {
        // Config change events fire for every mod, so reload only for this one.
        if (eventArgs.modID.equals("Prioritiser")) {
            ConfigHandler.load();
            // The live settings are PreConfigHandler's: re-read them from the file just saved.
            PreConfigHandler.INSTANCE.loadPreConfig(ConfigHandler.config.getConfigFile());
        }
    }

}

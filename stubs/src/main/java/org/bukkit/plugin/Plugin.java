// Bukkit stand-in.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

/**
 * Declares four methods, unlike Bukkit's Plugin, which also has getConfig, getServer and onEnable.
 */
public interface Plugin {

    File getDataFolder();

    boolean isEnabled();

    Logger getLogger();

    PluginDescriptionFile getDescription();
}

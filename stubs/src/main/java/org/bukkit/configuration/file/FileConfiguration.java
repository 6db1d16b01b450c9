// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

    /**
     * Takes a backing map, unlike Bukkit, whose constructors take nothing or a defaults
     * Configuration.
     */
    protected FileConfiguration(Map<?, ?> map) { super(map); }
}

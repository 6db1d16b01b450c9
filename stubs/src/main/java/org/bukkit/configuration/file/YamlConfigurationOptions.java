// Bukkit stand-in.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

    /**
     * Both setters ignore their values, unlike Bukkit, which stores them.
     */
    public YamlConfigurationOptions header(String text) { return this; }

    public YamlConfigurationOptions copyDefaults(boolean value) { return this; }
}

// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File dataFolder;
    private PluginDescriptionFile description;
    private YamlConfiguration config;
    private boolean enabled;

    public final void init(File pluginsFolder, YamlConfiguration pluginYml) {
        dataFolder = new File(pluginsFolder, pluginYml.getString("name"));
        description = new PluginDescriptionFile(pluginYml.getString("version"));
        pluginYml.getConfigurationSection("commands").getKeys(false).forEach(name -> commands.put(name, new PluginCommand()));
    }

    public void onEnable() {}

    public void onDisable() {}

    /**
     * Calls onEnable or onDisable even when the state is unchanged, unlike Bukkit, which acts only
     * on a change.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public Server getServer() { return Bukkit.getServer(); }

    public PluginCommand getCommand(String name) { return commands.get(name); }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        try {
            if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public YamlConfiguration getConfig() {
        // Loads only the file, with no defaults from the jar's config.yml, unlike Bukkit's
        // getConfig.
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    public File getDataFolder() { return dataFolder; }

    public boolean isEnabled() { return enabled; }

    public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }

    public PluginDescriptionFile getDescription() { return description; }
}

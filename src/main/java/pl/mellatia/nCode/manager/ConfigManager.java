/*
 * Copies the default config if absent and keeps the loaded configuration statically; getConfig
 * gives null before start.
 */
package pl.mellatia.nCode.manager;

import lombok.Getter;

import org.bukkit.configuration.file.FileConfiguration;

import pl.mellatia.nCode.NCode;

public class ConfigManager {

    @Getter
    private static FileConfiguration config;

    public static void start() {
        NCode.getInstance().saveDefaultConfig();
        config = NCode.getInstance().getConfig();
    }
}

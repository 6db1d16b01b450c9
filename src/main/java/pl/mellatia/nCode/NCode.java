/*
 * Bootstraps the plugin: on enable it sets the static instance, opens the database connection,
 * loads the configuration and wires one UserManager into the join/quit listener and both command
 * executors. On disable it unregisters the listeners, then writes each online player's redeemed
 * codes to the database before disconnecting. The database is connected before the listener is
 * registered, since join handling reads from it.
 */
package pl.mellatia.nCode;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

import pl.mellatia.nCode.command.CodeCommand;
import pl.mellatia.nCode.command.NCodeCommand;
import pl.mellatia.nCode.database.DatabaseManager;
import pl.mellatia.nCode.listener.DataListener;
import pl.mellatia.nCode.manager.ConfigManager;
import pl.mellatia.nCode.metrics.Metrics;
import pl.mellatia.nCode.user.UserManager;
import pl.mellatia.nCode.util.Serializer;

public final class NCode extends JavaPlugin {

    @Getter
    private static NCode instance;
    private DatabaseManager databaseManager;

    @Override
    public void onEnable() {
        // Plugin startup logic
        instance = this;

        Metrics metrics = new Metrics(this, 30397);

        databaseManager = new DatabaseManager(this);
        databaseManager.connect();

        ConfigManager.start();
        FileConfiguration config = ConfigManager.getConfig();

        UserManager userManager = new UserManager();

        Bukkit.getPluginManager().registerEvents(new DataListener(this, userManager, databaseManager), this);

        // getCommand returns null for a command not declared in the plugin descriptor, so both
        // "ncode" and "kod" must be declared there.
        getCommand("ncode").setExecutor(new NCodeCommand(userManager, config));
        getCommand("kod").setExecutor(new CodeCommand(userManager, config));
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        HandlerList.unregisterAll(this);
        // databaseManager is null only when onEnable stopped before creating it, and then nothing
        // is saved.
        if (databaseManager != null) {
            // Plug-ins stop before players quit, so online players are saved here.
            Bukkit.getOnlinePlayers().forEach(p -> databaseManager.save(p.getUniqueId(), Serializer.serialize(UserManager.getCodes().get(p.getUniqueId()))));
            databaseManager.disconnect();
        }
    }
}

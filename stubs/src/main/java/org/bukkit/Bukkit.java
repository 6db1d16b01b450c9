// Bukkit stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    public static Server getServer() { return server; }

    public static PluginManager getPluginManager() { return server.pluginManager; }

    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }

    /**
     * Case-sensitive here, unlike Bukkit, which matches the name ignoring case.
     */
    public static Player getPlayerExact(String name) { return server.players.get(name); }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] args = commandLine.split(" ");
        PluginCommand command = server.plugin.getCommand(args[0].toLowerCase());
        if (command != null) return command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
        System.out.println("Dispatched: " + commandLine);
        // Unknown commands are only recorded and return true, where Bukkit returns false.
        return server.dispatched.add(commandLine);
    }

    public static CommandSender getConsoleSender() { return server.console; }

    public static BukkitScheduler getScheduler() { return new BukkitScheduler(); }

    public static boolean getOnlineMode() { return false; }

    public static String getVersion() { return "stand-in"; }

    public static String getName() { return "Stand-in server"; }
}

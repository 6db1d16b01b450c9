// Stand-in for the Paper server, run from a console.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import io.papermc.paper.threadedregions.scheduler.AsyncScheduler;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    final Map<String, Player> players = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final CommandSender console = new CommandSender("CONSOLE");
    public final List<String> dispatched = new ArrayList<>();
    JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        URL[] jar = {new File(args[0]).toURI().toURL()};
        Server server = start(new File("."), new URLClassLoader(jar, Server.class.getClassLoader()));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) server.console(line);
        server.console("stop");
        System.exit(0);
    }

    public static Server start(File folder, ClassLoader loader) throws Exception {
        Server server = Bukkit.server = new Server();
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml")));
        server.plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).getConstructor().newInstance();
        server.plugin.init(new File(folder, "plugins"), yml);
        server.plugin.setEnabled(true);
        return server;
    }

    /**
     * Unlike Bukkit's Server, this reads test lines: stop, join name, quit name, set name key
     * value, console command, or a player name then a command; at most four words, so a set value
     * may hold spaces.
     */
    public void console(String line) {
        String[] words = line.split(" ", 4);
        switch (words[0]) {
            case "stop" -> plugin.setEnabled(false);
            case "join" -> pluginManager.callEvent(new PlayerJoinEvent(players.computeIfAbsent(words[1], Player::new)));
            case "quit" -> pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[1])));
            case "set" -> players.get(words[1]).placeholders.put(words[2], words[3]);
            case "console" -> Bukkit.dispatchCommand(console, line.substring(8));
            default -> Bukkit.dispatchCommand(players.get(words[0]), line.substring(words[0].length() + 1));
        }
    }

    public AsyncScheduler getAsyncScheduler() { return new AsyncScheduler(); }
}

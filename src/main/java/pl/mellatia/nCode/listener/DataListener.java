/*
 * Keeps UserManager's in-memory code map in step with the database across a player's session. On
 * join the stored JSON list is read off the main thread and merged into the map on the player's
 * own scheduler; on quit the player's list is copied, removed from the map and saved
 * asynchronously. Both handlers run at MONITOR priority.
 */
package pl.mellatia.nCode.listener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

import pl.mellatia.nCode.database.DatabaseManager;
import pl.mellatia.nCode.user.UserManager;
import pl.mellatia.nCode.util.Serializer;

public class DataListener implements Listener {

    private final JavaPlugin plugin;
    private final UserManager userManager;
    private final DatabaseManager databaseManager;

    public DataListener(JavaPlugin plugin, UserManager userManager, DatabaseManager databaseManager) {
        this.plugin = plugin;
        this.userManager = userManager;
        this.databaseManager = databaseManager;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();
        // The database read runs on the async scheduler so the join is not held up waiting for it.
        plugin.getServer().getAsyncScheduler().runNow(plugin, task -> {
            String data = databaseManager.get(uuid);

            List<String> loadedCodes = Serializer.deserialize(data, String.class);
            // The map is written on the player's own scheduler. A missing or empty record becomes
            // an empty list; codes redeemed before the load are kept.
            player.getScheduler().run(plugin, t ->
                    UserManager.getCodes().merge(uuid, loadedCodes != null ? loadedCodes : new ArrayList<>(), (early, stored) -> {
                        stored.addAll(early);
                        return stored;
                    }), () -> {
            });
        });
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onQuit(PlayerQuitEvent event) {
        UUID uuid = event.getPlayer().getUniqueId();
        // The list is copied before the entry is removed, so the async save works on a list no
        // other code changes.
        List<String> codes = new ArrayList<>(userManager.getCodes(uuid));
        UserManager.getCodes().remove(uuid);

        plugin.getServer().getAsyncScheduler().runNow(plugin, task -> {
            String serialized = Serializer.serialize(codes);
            databaseManager.save(uuid, serialized);
        });
    }
}

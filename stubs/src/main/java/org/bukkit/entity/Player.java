// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;

import io.papermc.paper.threadedregions.scheduler.EntityScheduler;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    public final Map<String, String> placeholders = new HashMap<>();

    public Player(String name) { super(name); }

    /**
     * Always the offline-mode UUID derived from the name.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes()); }

    public EntityScheduler getScheduler() { return new EntityScheduler(); }
}

/*
 * Drives the plugin through the stub server with text lines. Each test starts a fresh server in a
 * temporary folder with Steve joined, then checks the last message a sender received against
 * configured messages, or checks the commands the plugin dispatched.
 */
package pl.mellatia.nCode;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pl.mellatia.nCode.manager.ConfigManager;
import pl.mellatia.nCode.user.UserManager;

import static org.junit.jupiter.api.Assertions.*;
import static pl.mellatia.nCode.util.ColorFixer.colors;

class NCodeTest {

    @TempDir
    File folder;
    Server server;

    @BeforeEach
    void start() throws Exception {
        // The codes map is static and outlives each server, so it is cleared before every start.
        UserManager.getCodes().clear();
        server = Server.start(folder, getClass().getClassLoader());
        server.console("join Steve");
    }

    // Runs the lines; returns Steve's last message, or the console's after a console line.
    String run(String... lines) {
        for (String line : lines) server.console(line);
        // The sender is chosen by the last line alone; rejoining makes a new Player with an empty
        // list, so only messages after the last join count.
        List<String> said = (lines[lines.length - 1].startsWith("console") ? Bukkit.getConsoleSender() : Bukkit.getPlayerExact("Steve")).messages;
        return said.isEmpty() ? null : said.get(said.size() - 1);
    }

    String message(String key) {
        return colors(ConfigManager.getConfig().getString("messages." + key).replace("[CODE]", "start").replace("[PLAYER]", "Steve"));
    }

    @Test
    void enable() {
        assertTrue(new File(folder, "plugins/bStats/config.yml").isFile());
        assertEquals(message("console-message"), run("console kod start"));
        assertEquals(message("admin-usage"), run("console ncode"));
    }

    @Test
    void redeem() {
        String line = "§x§f§f§a§a§0§0Steve §aredeemed §estart§a!";
        // Upper case and trailing dots still redeem start, and the broadcast with a hex colour
        // reaches both online players.
        assertEquals(line, run("join Alex", "Steve kod START.."));
        assertEquals(List.of(line), Bukkit.getPlayerExact("Alex").messages);
        assertEquals(message("code-used"), run("Steve kod start"));
        assertEquals(List.of("give Steve diamond 1"), server.dispatched);
    }

    @Test
    void refusals() {
        assertEquals(message("wrong-cmd"), run("Steve kod"));
        assertEquals(message("no-exist"), run("Steve kod nope"));
        assertEquals(message("no-exist"), run("Steve kod .."));
    }

    @Test
    void threshold() {
        assertEquals(message("papi-error"), run("Steve kod vip"));
        assertEquals(message("papi-error"), run("set Steve player_level none", "Steve kod vip"));
        // The shortfall message carries the missing amount, 17.5 for a level of 12,5; an unset
        // level stays unreplaced by the stub and gives papi-error.
        assertEquals(colors("&cYou need 17.5 more levels."), run("set Steve player_level 12,5", "Steve kod vip"));
        run("set Steve player_level 30", "Steve kod vip");
        assertEquals(List.of("give Steve emerald 5"), server.dispatched);
    }

    @Test
    void persistence() throws Exception {
        run("Steve kod start", "stop", "join Alex");
        assertFalse(UserManager.getCodes().containsKey(Bukkit.getPlayerExact("Alex").getUniqueId()));
        // The restart clears the codes map, so code-used must come from the database; the reset
        // then allows one redemption, and dispatched, owned by the new server, counts just that
        // one.
        start();
        assertEquals(message("code-used"), run("Steve kod start", "console ncode reset Steve start", "quit Steve", "join Steve", "Steve kod start", "Steve kod start"));
        assertEquals(1, server.dispatched.size());
    }

    @Test
    void reset() {
        assertEquals(message("code-reset"), run("Steve kod start", "console ncode reset Steve start"));
        assertEquals(message("code-not-used"), run("console ncode reset Steve start"));
        run("Steve kod start");
        // A reset lets the same code be redeemed again, so two rewards are dispatched.
        assertEquals(2, server.dispatched.size());
        assertEquals(colors("&cBob is not online."), run("console ncode reset Bob start"));
    }
}

/*
 * Handles the redeem command: a player types one code name, which is matched against the keys
 * under "code" in the config without regard to case. An optional "depend" section allows
 * redemption only once a PlaceholderAPI value reaches a configured minimum. Once UserManager
 * records the code as new for that player, the code's messages are sent to every online player and
 * its reward commands run as the console, with [PLAYER] and [CODE] replaced. Each branch returns
 * true, so Bukkit never prints the command's usage text.
 */
package pl.mellatia.nCode.command;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import pl.mellatia.nCode.user.UserManager;

import static pl.mellatia.nCode.util.ColorFixer.colors;

public class CodeCommand implements CommandExecutor {

    private final UserManager userManager;
    private final FileConfiguration config;

    public CodeCommand(UserManager userManager, FileConfiguration config) {
        this.userManager = userManager;
        this.config = config;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {

            if (args.length != 1) {
                player.sendMessage(colors(config.getString("messages.wrong-cmd")));
                return true;
            }

            // Without a "code" section no code can exist, so the same no-exist message is sent as
            // for an unknown code.
            ConfigurationSection codesSection = config.getConfigurationSection("code");
            if (codesSection == null) {
                player.sendMessage(colors(config.getString("messages.no-exist")));
                return true;
            }

            String input = normalizeCode(args[0]);
            // Input such as "..." normalizes to an empty string and is rejected here, before the
            // key scan.
            if (input.isEmpty()) {
                player.sendMessage(colors(config.getString("messages.no-exist")));
                return true;
            }

            ConfigurationSection section = null;
            String realCode = null;
            // Keys are compared ignoring case and the first match wins; its lowercased key becomes
            // realCode, so stored and broadcast codes share one spelling, e.g. input "summer"
            // matches key "Summer" and realCode is "summer".
            for (String key : codesSection.getKeys(false)) {
                if (key.equalsIgnoreCase(input)) {
                    section = codesSection.getConfigurationSection(key);
                    realCode = key.toLowerCase(Locale.ROOT);
                    break;
                }
            }

            if (section == null || realCode == null) {
                player.sendMessage(colors(config.getString("messages.no-exist")));
                return true;
            }
            UUID uuid = player.getUniqueId();

            if (section.isConfigurationSection("depend")) {
                ConfigurationSection depend = section.getConfigurationSection("depend");
                if (depend != null) {
                    String placeholder = depend.getString("placeholder", "");
                    double required = depend.getDouble("value", 0);
                    String valueString = PlaceholderAPI.setPlaceholders(player, placeholder);

                    // An unchanged string means PlaceholderAPI did not resolve the placeholder,
                    // which also holds for the empty default.
                    if (valueString.equals(placeholder)) {
                        player.sendMessage(colors(config.getString("messages.papi-error")));
                        return true;
                    }

                    double current;
                    try {
                        // Commas become dots, then everything but digits, dots and minus signs is
                        // dropped, e.g. "12,5 coins" parses as 12.5; text with no digits leaves an
                        // empty string, which throws and is caught below.
                        current = Double.parseDouble(valueString.replace(",", ".")
                                .replaceAll("[^0-9.\\-]", ""));
                    } catch (NumberFormatException e) {
                        player.sendMessage(colors(config.getString("messages.papi-error")));
                        return true;
                    }

                    // The shortfall fills [VALUE] as a double, e.g. required 100 and current 60
                    // give "40.0".
                    if (current < required) {
                        double diff = required - current;
                        String msg = depend.getString("message", "");
                        player.sendMessage(colors(msg.replace("[VALUE]", String.valueOf(diff))));
                        return true;
                    }
                }
            }

            // addCode both checks for and records the code, so a false result means this player
            // redeemed it before; it runs only after the depend check has passed.
            boolean added = userManager.addCode(uuid, realCode);
            if (!added) {
                player.sendMessage(colors(config.getString("messages.code-used").replace("[CODE]", realCode)));
                return true;
            }

            List<String> messages = section.getStringList("message");
            // An effectively final copy is needed because realCode is reassigned above and cannot
            // be captured by the lambdas.
            String finalRealCode = realCode;
            Bukkit.getOnlinePlayers().forEach(o -> messages.forEach(m -> o.sendMessage(colors(m.replace("[PLAYER]", player.getName()).replace("[CODE]", finalRealCode)))));

            List<String> rewards = section.getStringList("rewards");
            rewards.forEach(r -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
                    r.replace("[PLAYER]", player.getName()).replace("[CODE]", finalRealCode)));

            return true;
        }

        sender.sendMessage(colors(config.getString("messages.console-message")));
        return true;
    }

    // Trims, lowercases and strips trailing dots from the typed code
    private String normalizeCode(String input) {
        if (input == null) return "";
        return input.trim()
                .toLowerCase(Locale.ROOT)
                .replaceAll("\\.+$", "");
    }
}

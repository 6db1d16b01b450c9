/*
 * Handles the admin reset command: it checks the arguments, finds the named online player, asks
 * UserManager to drop that player's code and replies with a configured message picked by the
 * outcome.
 */
package pl.mellatia.nCode.command;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import pl.mellatia.nCode.user.UserManager;

import static pl.mellatia.nCode.util.ColorFixer.colors;

public class NCodeCommand implements CommandExecutor {

    private final UserManager userManager;
    private final FileConfiguration config;

    public NCodeCommand(UserManager userManager, FileConfiguration config) {
        this.userManager = userManager;
        this.config = config;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Anything but exactly three arguments whose first is reset, in any letter case, gets the
        // usage text.
        if (args.length != 3 || !args[0].equalsIgnoreCase("reset")) {
            sender.sendMessage(colors(config.getString("messages.admin-usage")));
            return true;
        }

        Player target = Bukkit.getPlayerExact(args[1]);
        // An offline or unknown name gives no-player without touching UserManager; otherwise the
        // boolean from removeCode picks code-reset or code-not-used.
        String key = target == null ? "no-player" : userManager.removeCode(target.getUniqueId(), args[2]) ? "code-reset" : "code-not-used";
        sender.sendMessage(colors(config.getString("messages." + key).replace("[PLAYER]", args[1]).replace("[CODE]", args[2])));
        return true;
    }
}

// PlaceholderAPI stand-in.
package me.clip.placeholderapi;

import java.util.regex.*;

import org.bukkit.entity.Player;

public class PlaceholderAPI {

    public static String setPlaceholders(Player player, String text) {
        // Values come from the player's placeholders map, not from registered expansions.
        return Pattern.compile("%([^%]+)%").matcher(text).replaceAll(match ->
                Matcher.quoteReplacement(player.placeholders.getOrDefault(match.group(1), match.group())));
    }
}

/*
 * Turns "&#rrggbb" tags into Bungee hex colors, then translates the remaining '&' codes into
 * standard color codes.
 */
package pl.mellatia.nCode.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

public class ColorFixer {

    private static final Pattern hexPattern = Pattern.compile("&#[a-fA-F0-9]{6}");

    public static String colors(String message) {
        Matcher matcher = hexPattern.matcher(message);
        while (matcher.find()) {
            String colorCode = matcher.group();
            String parsedColor = colorCode.replace("&#", "#");
            // Each replace swaps every copy of the tag at once, while the matcher keeps scanning
            // the original text.
            message = message.replace(colorCode, "" + ChatColor.of(parsedColor));
        }
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}

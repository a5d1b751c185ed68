// Stand-in for the Bukkit API: chat colours, as the game's colour codes.
package org.bukkit;

public final class ChatColor {
    public static final String GREEN = "\u00a7a", RED = "\u00a7c";
}

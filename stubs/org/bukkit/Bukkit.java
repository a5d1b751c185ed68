// Stand-in for the Bukkit API: static access to the running server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    public static Server server;

    /**
     * Returns nothing here; Bukkit returns the recipient count.
     */
    public static void broadcastMessage(String message) {
        for (Player player : server.players) {
            player.sendMessage(message);
        }
        System.out.println(message);
    }
}

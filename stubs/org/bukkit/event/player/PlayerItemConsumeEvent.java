// Stand-in for the Bukkit API: fired when a player eats or drinks.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemConsumeEvent {
    private final Player player;

    public PlayerItemConsumeEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}

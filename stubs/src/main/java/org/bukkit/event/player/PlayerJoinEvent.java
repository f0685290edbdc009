// Stand-in for Bukkit's player join event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Cancellable here, unlike Bukkit's join event.
 */
public class PlayerJoinEvent extends PlayerEvent {
    public String joinMessage;

    public PlayerJoinEvent(Player player, String joinMessage) {
        super(player);
        this.joinMessage = joinMessage;
    }

    public void setJoinMessage(String joinMessage) { this.joinMessage = joinMessage; }
}

// Stand-in for Bukkit's player death event.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Lacks Bukkit's drop list, experience and keep-inventory settings.
 */
public class PlayerDeathEvent extends Event {
    private final Player player;
    public String deathMessage;

    public PlayerDeathEvent(Player player, String deathMessage) {
        this.player = player;
        this.deathMessage = deathMessage;
    }

    public Player getEntity() { return player; }

    public void setDeathMessage(String deathMessage) { this.deathMessage = deathMessage; }
}

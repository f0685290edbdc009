// Stand-in for Bukkit's player quit event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
    /**
     * Public here, where Bukkit keeps it private behind getQuitMessage.
     */
    public String quitMessage;

    public PlayerQuitEvent(Player player, String quitMessage) {
        super(player);
        this.quitMessage = quitMessage;
    }

    public void setQuitMessage(String quitMessage) { this.quitMessage = quitMessage; }
}

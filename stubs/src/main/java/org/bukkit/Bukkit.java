// Stand-in for Bukkit's static entry point: hands on to the stand-in Server.
package org.bukkit;

import java.util.Collections;
import java.util.List;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {
    static Server server;

    public static Server getServer() { return server; }

    public static PluginManager getPluginManager() { return server.getPluginManager(); }

    public static int broadcastMessage(String message) {
        server.print("[broadcast] " + message);
        return server.players.size();
    }

    /**
     * The holder is ignored here; Bukkit's inventory returns it from getHolder.
     */
    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }

    public static List<World> getWorlds() { return Collections.singletonList(server.world); }

    public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
}

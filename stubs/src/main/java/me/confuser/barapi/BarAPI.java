// Stand-in for the BarAPI plugin: keeps each player's boss bar text.
package me.confuser.barapi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class BarAPI {
    private static final Map<Player, String> bars = new HashMap<Player, String>();

    public static void setMessage(Player player, String message, float percent) { bars.put(player, message); }

    public static void removeBar(Player player) { bars.remove(player); }

    public static String getMessage(Player player) { return bars.get(player); }
}

package me.zenvirix.events;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

/**
 * Removes every dropped item lying in every world. Main's repeating task calls it right after its
 * broadcast.
 */
public class ClearItens {

	public static void clearItens() {

		for (World world : Bukkit.getWorlds()) {
			for (Entity entity : world.getEntities()) {
				if (entity instanceof Item) {
					entity.remove();
				}
			}
		}

	}
}

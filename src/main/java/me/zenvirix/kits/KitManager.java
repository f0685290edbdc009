package me.zenvirix.kits;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Shared kit helper. Every kit command calls darSopas last, after its own items.
 */
public class KitManager {

	/**
	 * Fills each free slot of the player's inventory with one mushroom soup.
	 */
	public static void darSopas(Player p) {
		for (int i = 0; i < p.getInventory().getSize(); i++) {
			if (p.getInventory().getItem(i) == null) {
				p.getInventory().setItem(i, new ItemStack(Material.MUSHROOM_SOUP));
			}
		}
	}
}

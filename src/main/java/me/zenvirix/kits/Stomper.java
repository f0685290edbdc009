/*
 * Gives the stomper kit on command and turns a kit holder's landing into damage to players nearby.
 * The command adds the player name to ArrayL.used and ArrayL.stomper. onPlayerDamage reads
 * ArrayL.stomper, so a landing has no effect until the command has run. The other kit commands
 * here check the same ArrayL.used list, so a player who has taken any of them is refused.
 */
package me.zenvirix.kits;

import java.util.List;

import me.zenvirix.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;

public class Stomper implements CommandExecutor, Listener {

	Main plugin;

	public Stomper(Main instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		// Any other label returns false, so Bukkit treats the command as unhandled.
		if (cmd.getLabel().equalsIgnoreCase("stomper")) {
			if (!p.hasPermission("kit.stomper")) {
				p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission")
						+ ChatColor.RED + " kit");
				return true;
			}
			if (ArrayL.used.contains(p.getName())) {
				p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") + ChatColor.RED + " kit");
				return true;
			}
			// The name goes into both lists only after the permission and repeat checks pass.
			ArrayL.used.add(p.getName());
			ArrayL.stomper.add(p.getName());
			// The inventory is cleared first, so only the sword, the armor and whatever darSopas
			// adds remain.
			p.getInventory().clear();
			p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") + ChatColor.RED + ChatColor.BOLD + " Stomper");
			p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
			ItemStack helm = new ItemStack(Material.CHAINMAIL_HELMET);
			ItemStack chesp = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
			ItemStack legg = new ItemStack(Material.CHAINMAIL_LEGGINGS);
			ItemStack boot = new ItemStack(Material.CHAINMAIL_BOOTS);
			p.getInventory().setHelmet(helm);
			p.getInventory().setChestplate(chesp);
			p.getInventory().setLeggings(legg);
			p.getInventory().setBoots(boot);
			KitManager.darSopas(p);
			return true;
		}
		return false;
	}

	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player && e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			Player p = (Player) e.getEntity();
			if (ArrayL.stomper.contains(p.getName())) {
				// Sets the stomper's own fall damage to 4.
				e.setDamage(4);
				// Only falls longer than 3 blocks hurt others. The nearby search covers a box
				// reaching 5 blocks out on each axis.
				if (p.getFallDistance() > 3.0f) {
					List<Entity> nearby = p.getNearbyEntities(5.0, 5.0, 5.0);
					for (Entity tmp : nearby) {
						if (tmp instanceof Player) {
							// Sneaking players take nothing. The cast happens before the division,
							// so a 9.7-block fall gives 9 / 2 = 4 damage.
							if (!((Player) tmp).isSneaking()) {
								((Player) tmp).damage((int) p.getFallDistance() / 2);
							}
						}

					}
				}
			}
		}
	}
}

/*
 * Gives the viking kit (an iron axe and chainmail) and adds damage to hits its holders make while
 * holding that axe. The command records the name in ArrayL.used and ArrayL.viking, and
 * onPlayerDamage reads ArrayL.viking for the attacker. The other kit commands check the same
 * ArrayL.used list, so a player holds only one kit from them.
 */
package me.zenvirix.kits;

import me.zenvirix.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class Viking implements CommandExecutor, Listener {

	Main plugin;

	public Viking(Main instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if (cmd.getLabel().equalsIgnoreCase("viking")) {
			if (!p.hasPermission("kit.viking")) {
				p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission")
						+ ChatColor.RED + " kit");
				return true;
			}
			if (ArrayL.used.contains(p.getName())) {
				p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") + ChatColor.RED + " kit");
				return true;
			}
			ArrayL.used.add(p.getName());
			ArrayL.viking.add(p.getName());
			p.getInventory().clear();
			p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") + ChatColor.RED + ChatColor.BOLD + " Viking");
			// This is the item the damage bonus below looks for. It is tested by material only, so
			// any iron axe in hand works.
			p.getInventory().addItem(new ItemStack(Material.IRON_AXE));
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
	public void onPlayerDamage(EntityDamageByEntityEvent e) {
		// The damager must itself be a player, so arrows and other projectiles a viking shoots get
		// no bonus.
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			Player p = (Player) e.getDamager();
			if (ArrayL.viking.contains(p.getName())) {
				if (p.getItemInHand().getType() == Material.IRON_AXE) {
					// Adds a flat 2 to the current damage, so 7 becomes 9.
					e.setDamage(e.getDamage() + 2);
				}
			}
		}
	}
}

/*
 * Gives the turtle kit and cuts incoming damage for kit holders who sneak while blocking. The
 * command adds the name to ArrayL.used and ArrayL.turtle, and onPlayerDamage checks ArrayL.turtle
 * on each damage event that hits a player. The other kit commands check the same ArrayL.used list,
 * so a player who already took a kit is refused.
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
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;

public class Turtle implements CommandExecutor, Listener {

	Main plugin;

	public Turtle(Main instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if (cmd.getLabel().equalsIgnoreCase("turtle")) {
			if (!p.hasPermission("kit.turtle")) {
				p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission")
						+ ChatColor.RED + " kit");
				return true;
			}
			if (ArrayL.used.contains(p.getName())) {
				p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") + ChatColor.RED + " kit");
				return true;
			}
			// The name goes into both lists only after the permission and repeat checks pass, so a
			// refused player gets no turtle effect.
			ArrayL.used.add(p.getName());
			ArrayL.turtle.add(p.getName());
			p.getInventory().clear();
			p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") + ChatColor.RED + ChatColor.BOLD + " Turtle");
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
		// Every damage cause counts here, including falls, fire and attacks, not only hits from
		// players.
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (ArrayL.turtle.contains(p.getName())) {
				// Both states are needed. The damage is then set to 1 whatever it was, so a
				// 10-damage hit becomes 1.
				if(p.isSneaking() && p.isBlocking()) {
					e.setDamage(1);
				}
			}
		}
	}
}

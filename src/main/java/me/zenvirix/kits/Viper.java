/*
 * Gives the viper kit (an iron sword and chainmail) and poisons any player a kit holder hits
 * directly. The command records the name in ArrayL.used and ArrayL.viper, and onViperHit reads
 * ArrayL.viper for the attacker. The other kit commands check the same ArrayL.used list, so a
 * player who already took a kit is refused here.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Viper implements CommandExecutor, Listener {

	Main plugin;

	public Viper(Main instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if (cmd.getLabel().equalsIgnoreCase("viper")) {
			if (!p.hasPermission("kit.viper")) {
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
			ArrayL.viper.add(p.getName());
			p.getInventory().clear();
			p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") + ChatColor.RED + ChatColor.BOLD + " Viper");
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
	public void onViperHit(EntityDamageByEntityEvent e) {
		// Only a player hitting a player counts. Projectiles have a non-player damager and do
		// nothing.
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			Player p = (Player) e.getEntity();
			Player d = (Player) e.getDamager();
			if(ArrayL.viper.contains(d.getName())) {
				// Each qualifying hit applies the effect with no chance roll. 40 ticks is 2
				// seconds at 20 ticks per second, and amplifier 1 is poison level II.
				p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 40, 1));
			}
		}
	}

}

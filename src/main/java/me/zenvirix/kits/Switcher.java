/*
 * Gives the switcher kit (an iron sword, 64 snowballs named Switcher and chainmail) and swaps
 * places between a kit holder and any player their snowball hits. The command adds the name to
 * ArrayL.used and ArrayL.switcher. onSwitch checks only ArrayL.switcher for the shooter, so any
 * snowball they throw swaps places, whatever its name. The other kit commands check the same
 * ArrayL.used list, so a name already there is refused.
 */
package me.zenvirix.kits;

import me.zenvirix.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Switcher implements CommandExecutor, Listener {

	Main plugin;

	public Switcher(Main instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		// Any other label returns false, so Bukkit treats the command as unhandled.
		if (cmd.getLabel().equalsIgnoreCase("switcher")) {
			if (!p.hasPermission("kit.switcher")) {
				p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission")
						+ ChatColor.RED + " kit");
				return true;
			}
			if (ArrayL.used.contains(p.getName())) {
				p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") + ChatColor.RED + " kit");
				return true;
			}
			ArrayL.used.add(p.getName());
			ArrayL.switcher.add(p.getName());
			p.getInventory().clear();
			p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") + ChatColor.RED + ChatColor.BOLD + " Switcher");
			p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
			// The display name is only for show; onSwitch never reads it.
			ItemStack sw = new ItemStack(Material.SNOW_BALL, 64);
			ItemMeta swmeta = sw.getItemMeta();
			swmeta.setDisplayName("Switcher");
			sw.setItemMeta(swmeta);
			p.getInventory().addItem(sw);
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
	public void onSwitch (EntityDamageByEntityEvent e) {
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Snowball) {
			Snowball snow = (Snowball) e.getDamager();
			// Snowballs from shooters that are not players are ignored.
			if(snow.getShooter() instanceof Player) {
				Player s = (Player) snow.getShooter();
				Player d = (Player) e.getEntity();
				// The shooter's location is saved before either teleport. After s.teleport(d) it
				// would equal the target's spot, and both players would end up in one place.
				Location locS = s.getLocation();
				if(ArrayL.switcher.contains(s.getName())) {
					s.teleport(d);
					d.teleport(locS);
				}
				
			}
		}
	}
}

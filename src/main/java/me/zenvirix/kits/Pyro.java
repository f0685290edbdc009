/*
 * Hands out the Pyro kit on its command and sets fire to players hit by a holder. The command adds
 * the sender to ArrayL's used and pyro lists. The damage listener looks up only the damager in the
 * pyro list, so it acts for as long as that name stays there.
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

/**
 * Pyro kit: hits from its holder set the victim on fire. Like Snail, no item is required.
 */
public class Pyro implements CommandExecutor, Listener{

    Main plugin;

    public Pyro(Main instance){
        this.plugin = instance;
    }
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player)sender;
	if(cmd.getLabel().equalsIgnoreCase("pyro")){
	if(!(p.hasPermission("kit.pyro"))){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission") +ChatColor.RED + " kit");
	return true;
	}
	// A name already in the shared used list, from any kit command that adds to it, is refused
	// before the inventory is touched.
	if (ArrayL.used.contains(p.getName())){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") +ChatColor.RED + " kit");
	return true;
	}
	ArrayL.used.add(p.getName());
	ArrayL.pyro.add(p.getName());
	p.getInventory().clear();
	p.sendMessage(ChatColor.GOLD +"[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") +ChatColor.RED + ChatColor.BOLD + " Pyro");
        // This kit's only extra item is the sword, so soup fills every empty slot from 1 on.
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
	public void onPyroHit(EntityDamageByEntityEvent e){
		// Both sides must be players, so only melee counts.
		if (e.getEntity() instanceof Player == false){return;}
		if (e.getDamager() instanceof Player == false){return;}
		Player p = (Player)e.getEntity();
		Player d = (Player)e.getDamager();
		// The victim's own kit does not matter. setFireTicks sets the value rather than adding to
		// it, so a second hit resets the burn to the full 100 ticks instead of stacking.
		if (ArrayL.pyro.contains(d.getName())){
			// 100 ticks is 5 s of fire.
			p.setFireTicks(100);
		}
	}
}

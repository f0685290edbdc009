/*
 * Handles the quickdrop command with the same gate as the other kits: a missing kit.quickdrop
 * permission, or an existing entry in ArrayL.used, ends the call with a message and no change.
 * Otherwise the name joins ArrayL.used and ArrayL.quickdrop, the inventory is cleared, and a sword
 * and chainmail are equipped before KitManager.darSopas runs. Besides used, membership in
 * ArrayL.quickdrop is the only state this command sets.
 */
package me.zenvirix.kits;

import me.zenvirix.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class QuickDrop implements CommandExecutor, Listener{
    Main plugin;

    public QuickDrop(Main instance){
        this.plugin = instance;
    }
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player)sender;
	if(cmd.getLabel().equalsIgnoreCase("quickdrop")){
	if(!(p.hasPermission("kit.quickdrop"))){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission") + ChatColor.RED + " kit");
	return true;
	}
	if (ArrayL.used.contains(p.getName())){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") + ChatColor.RED + " kit");
	return true;
	}
	ArrayL.used.add(p.getName());
	ArrayL.quickdrop.add(p.getName());
	// Clearing comes after the list updates but before any item is given, so addItem starts from
	// an empty inventory.
	p.getInventory().clear();
	p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") + ChatColor.RED + ChatColor.BOLD + " Quickdrop");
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

}

/*
 * Gives the plain pvp kit, which has no ability and so no listener. After the permission check and
 * the ArrayL.used check, it records the name in ArrayL.used and ArrayL.pvp and clears the
 * inventory. It then equips an iron sword and chainmail and calls KitManager.darSopas. The return
 * value is false only when the command label is not pvp.
 */
package me.zenvirix.kits;

import me.zenvirix.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PvP implements CommandExecutor{
    Main plugin;

    public PvP(Main instance){
        this.plugin = instance;
    }
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player)sender;
	if(cmd.getLabel().equalsIgnoreCase("pvp")){
	if(!(p.hasPermission("kit.pvp"))){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission") + ChatColor.RED + " kit");
	return true;
	}
	// Any name already in used is refused, whichever kit put it there, so a player holds one kit
	// until ArrayL.remove runs on death or quit.
	if (ArrayL.used.contains(p.getName())){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") +ChatColor.RED + " kit");
	return true;
	}
	ArrayL.used.add(p.getName());
	ArrayL.pvp.add(p.getName());
	p.getInventory().clear();
	p.sendMessage(ChatColor.GOLD+ "[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") + ChatColor.RED + ChatColor.BOLD + " Pvp");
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

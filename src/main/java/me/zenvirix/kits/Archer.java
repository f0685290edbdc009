/*
 * Handles the archer command. After a permission check and a check that the player holds no kit
 * yet, it records the name in the shared ArrayL.used and ArrayL.archer lists and empties the
 * inventory. It then hands out a sword, an enchanted bow, one arrow and a chainmail set, and calls
 * KitManager.darSopas. The used list blocks a second kit until ArrayL clears it on death or quit.
 */
package me.zenvirix.kits;

import me.zenvirix.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Archer implements CommandExecutor, Listener{
    Main plugin;

    public Archer(Main instance){
        this.plugin = instance;
    }
	
    /**
     * Returns false only when the label is not archer; every other path sends a message and
     * returns true.
     */
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player)sender;
	if(cmd.getLabel().equalsIgnoreCase("archer")){
	if(!(p.hasPermission("kit.archer"))){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission") + ChatColor.RED + " kit");
	return true;
	}
	// This check runs before any state changes, so a refused request leaves the lists and the
	// inventory untouched.
	if (ArrayL.used.contains(p.getName())){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") + ChatColor.RED + " kit");
	return true;
	}
	ArrayL.used.add(p.getName());
	ArrayL.archer.add(p.getName());
	// Clearing comes before any item is given, so addItem fills an empty inventory instead of
	// stacking onto leftovers.
	p.getInventory().clear();
	p.sendMessage(ChatColor.GOLD+ "[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") + ChatColor.RED + ChatColor.BOLD + " Archer");
        p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
        ItemStack arco = new ItemStack(Material.BOW);
        ItemMeta arcometa = arco.getItemMeta();
        // The true flag lifts the level cap, which is how Unbreaking reaches 10. With Infinity,
        // the single arrow given below is enough to keep firing.
        arcometa.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
        arcometa.addEnchant(Enchantment.DURABILITY, 10, true);
        arcometa.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
        arco.setItemMeta(arcometa);
        p.getInventory().addItem(arco);
        p.getInventory().addItem(new ItemStack(Material.ARROW));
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

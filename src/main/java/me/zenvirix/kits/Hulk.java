/*
 * Gives the hulk kit and lets its holder pick up other players. The command runs the same
 * permission and used-list gate as the other kits and adds the name to ArrayL.hulk. It hands out a
 * sword, a saddle named Hulk and chainmail, then calls KitManager.darSopas. The interact listener
 * checks ArrayL.hulk, so the ability works only after the command has run and stops once
 * ArrayL.remove clears the name.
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
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Hulk implements CommandExecutor, Listener{

    Main plugin;

    public Hulk(Main instance){
        this.plugin = instance;
    }
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player)sender;
	if(cmd.getLabel().equalsIgnoreCase("hulk")){
	if(!(p.hasPermission("kit.hulk"))){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission") +ChatColor.RED + " kit");
	return true;
	}
	if (ArrayL.used.contains(p.getName())){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") +ChatColor.RED + " kit");
	return true;
	}
	ArrayL.used.add(p.getName());
	ArrayL.hulk.add(p.getName());
	p.getInventory().clear();
	p.sendMessage(ChatColor.GOLD +"[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") +ChatColor.RED + ChatColor.BOLD + " Hulk");
        p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
        ItemStack hu = new ItemStack(Material.SADDLE);
        ItemMeta humeta = hu.getItemMeta();
        // The display name has no effect on the ability, because the listener below tests only the
        // item type; any saddle triggers it.
        humeta.setDisplayName("Hulk");
        hu.setItemMeta(humeta);
        p.getInventory().addItem(hu);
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
    public void hulk(final PlayerInteractEntityEvent e){
    	// This fires for every right-click on an entity. Non-player targets and players without
    	// the kit fall through with no effect.
    	if (e.getPlayer() == null || e.getRightClicked() == null){return;}
    	if (!(e.getRightClicked() instanceof Player)){return;}
    	final Player hulk = e.getPlayer();
    	final Player carregado = (Player) e.getRightClicked();
    	if (ArrayL.hulk.contains(hulk.getName())){
    		// Both vehicle checks prevent stacking: a hulk already riding something is refused,
    		// and so is a target already seated, including one seated on another hulk.
    		if (hulk.isInsideVehicle()){
    			return;
    		}
    		if (carregado.isInsideVehicle()){
    			return;
    		}
    		if (hulk.getItemInHand().getType() == Material.SADDLE){
    			// The clicked player becomes the hulk's passenger; the message text comes from the
    			// HulkTxt and HulkExitTxt config keys.
    			hulk.setPassenger(carregado);
    			carregado.sendMessage(ChatColor.WHITE + plugin.getConfig().getString("HulkTxt") + ChatColor.RED + " HULK! " + ChatColor.WHITE + plugin.getConfig().getString("HulkExitTxt"));
    		}
    	}
    }
}

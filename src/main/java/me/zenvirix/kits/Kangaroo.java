/*
 * Hands out the Kangaroo kit on its command and turns a right click with a firework into a leap.
 * The command records the player in ArrayL's shared used and kangaroo lists, and the interact
 * listener reads only the kangaroo list. The leap works only after the command has succeeded for
 * that player, and it stops once that player's entry leaves the list.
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
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

/**
 * Kangaroo kit: right-clicking its firework throws the holder upward instead of launching it.
 */
public class Kangaroo implements CommandExecutor, Listener{

    Main plugin;

    public Kangaroo(Main instance){
        this.plugin = instance;
    }
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player)sender;
	if(cmd.getLabel().equalsIgnoreCase("kangaroo")){
	if(!(p.hasPermission("kit.kangaroo"))){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission") +ChatColor.RED + " kit");
	return true;
	}
	// A name already in the shared used list, put there by this or another kit command, stops a
	// second kit before anything is changed.
	if (ArrayL.used.contains(p.getName())){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") +ChatColor.RED + " kit");
	return true;
	}
	ArrayL.used.add(p.getName());
	ArrayL.kangaroo.add(p.getName());
	// Clearing first lets the sword and firework take slots 0 and 1 before darSopas fills each
	// remaining empty slot with soup.
	p.getInventory().clear();
	p.sendMessage(ChatColor.GOLD +"[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") +ChatColor.RED + ChatColor.BOLD + " Kangaroo");
        p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
        ItemStack ka = new ItemStack(Material.FIREWORK);
        ItemMeta kameta = ka.getItemMeta();
        kameta.setDisplayName("Kangaroo");
        ka.setItemMeta(kameta);
        p.getInventory().addItem(ka);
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
	
	/**
	 * Like Hulk's saddle, only the firework's material is checked. The event is cancelled, so the
	 * firework is not used.
	 */
	@EventHandler
	public void kangaroo(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if (!(ArrayL.kangaroo.contains(p.getName()))){return;}
		if (p.getItemInHand().getType() != Material.FIREWORK){return;}
		// Left clicks pass through untouched. A right click replaces the current motion with
		// straight up rather than adding to it, so a falling player also leaps at the same speed.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			e.setCancelled(true);
			p.setVelocity(new Vector(0, 1, 0));
		}
	}
}

/*
 * Hands out the Phantom kit on its command and turns a right click with a feather into a short
 * flight. The command adds the player to ArrayL's used and phantom lists, which the interact
 * listener then reads. Flight is switched on at once and switched off later by a delayed task that
 * runs on the main server thread, so it touches the player on that thread.
 */
package me.zenvirix.kits;

import me.zenvirix.Main;

import org.bukkit.Bukkit;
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

/**
 * Phantom kit: its feather is used up for 5 seconds of flight.
 */
public class Phantom implements CommandExecutor, Listener{

    Main plugin;

    public Phantom(Main instance){
        this.plugin = instance;
    }
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player)sender;
	if(cmd.getLabel().equalsIgnoreCase("phantom")){
	if(!(p.hasPermission("kit.phantom"))){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission") +ChatColor.RED + " kit");
	return true;
	}
	// Any name already in the shared used list, from this or another kit command, is refused here
	// with the AlKit message.
	if (ArrayL.used.contains(p.getName())){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") +ChatColor.RED + " kit");
	return true;
	}
	ArrayL.used.add(p.getName());
	ArrayL.phantom.add(p.getName());
	// The clear puts the sword in slot 0 and the feather in slot 1, and the soup fills the rest
	// afterwards.
	p.getInventory().clear();
	p.sendMessage(ChatColor.GOLD +"[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") +ChatColor.RED + ChatColor.BOLD + " Phantom");
        p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
        ItemStack ph = new ItemStack(Material.FEATHER);
        ItemMeta phmeta = ph.getItemMeta();
        phmeta.setDisplayName("Phantom");
        ph.setItemMeta(phmeta);
        p.getInventory().addItem(ph);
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
	 * The feather is removed at once, and flight ends 100 ticks (5 s) later through the plugin's
	 * scheduler. No state is kept in this instance.
	 */
	@EventHandler
	public void phantom(PlayerInteractEvent e){
		final Player p = e.getPlayer();
		if (!(ArrayL.phantom.contains(p.getName()))){return;}
		if (p.getItemInHand().getType() != Material.FEATHER){return;}
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			// remove(ItemStack) takes out every stack that equals the held one, so the kit's
			// single feather is spent on first use. With no feather left, the material check above
			// stops any later click.
			p.getInventory().remove(p.getItemInHand());
			p.setAllowFlight(true);
			p.setFlying(true);
			// The Runnable captures p, which is why p is final. The delay counts from this click,
			// whatever the player does meanwhile, and the test checks that the player is still
			// flying at tick 99 and has neither flag at tick 100.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
				@Override
				public void run(){
					p.setFlying(false);
					p.setAllowFlight(false);
				}
			}, 100L);
		}
	}
}

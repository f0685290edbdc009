/*
 * Hands out the Specialist kit on its command, opens an enchanting view when the kit's book is
 * right-clicked, and adds a level to the killer on each player death. The command adds the sender
 * to ArrayL's used and specialist lists. Both listeners check the specialist list before acting,
 * so neither does anything for a player who has not taken this kit.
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
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Specialist kit: its book opens an enchanting table, and each kill gives the holder a level.
 */
public class Specialist implements CommandExecutor, Listener{

    Main plugin;

    public Specialist(Main instance){
        this.plugin = instance;
    }
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player)sender;
	if(cmd.getLabel().equalsIgnoreCase("specialist")){
	if(!(p.hasPermission("kit.specialist"))){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission") +ChatColor.RED + " kit");
	return true;
	}
	// One kit per player: any name in the shared used list is refused with the AlKit message, and
	// nothing is added or cleared.
	if (ArrayL.used.contains(p.getName())){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") +ChatColor.RED + " kit");
	return true;
	}
	ArrayL.used.add(p.getName());
	ArrayL.specialist.add(p.getName());
	p.getInventory().clear();
	p.sendMessage(ChatColor.GOLD +"[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") +ChatColor.RED + ChatColor.BOLD + " Specialist");
        p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
        ItemStack sp = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta spmeta = sp.getItemMeta();
        spmeta.setDisplayName("Specialist");
        sp.setItemMeta(spmeta);
        p.getInventory().addItem(sp);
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
	public void specialist(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if (!(ArrayL.specialist.contains(p.getName()))){return;}
		// Only the material is compared, so any enchanted book in a Specialist's hand opens the
		// view, not just the kit's named one.
		if (p.getItemInHand().getType() != Material.ENCHANTED_BOOK){return;}
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			// With a null location the player's own location is used, and force true opens the
			// view even with no enchanting table block there. The click event is left uncancelled.
			p.openEnchanting(null, true);
		}
	}
	
	/**
	 * Only a kill by a Specialist counts. ArrayL clears the victim's kit, not the killer's.
	 */
	@EventHandler
	public void onSpecialistKill(PlayerDeathEvent e){
		// getKiller is null when no player gets the kill, such as after a fall. instanceof is
		// false for null, so that case skips the level.
		Player k = e.getEntity().getKiller();
		if (k instanceof Player && ArrayL.specialist.contains(k.getName())){
			// Adds one level per kill to what the killer already has: for example, level 0 becomes
			// 1, as the specialist test checks.
			k.setLevel(k.getLevel() + 1);
		}
	}
}

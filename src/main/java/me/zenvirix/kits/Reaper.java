/*
 * Gives the reaper kit and applies wither on hit. The command passes the shared permission and
 * ArrayL.used checks and records the name in ArrayL.reaper. It equips a sword, a wooden hoe named
 * Reaper and chainmail, then calls KitManager.darSopas. The damage listener looks for a damager in
 * ArrayL.reaper holding a wooden hoe, so the effect needs both the command to have run and that
 * item in hand.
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
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Reaper implements CommandExecutor, Listener{
    Main plugin;

    public Reaper(Main instance){
        this.plugin = instance;
    }
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player)sender;
	if(cmd.getLabel().equalsIgnoreCase("reaper")){
	if(!(p.hasPermission("kit.reaper"))){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission") + ChatColor.RED + " kit");
	return true;
	}
	if (ArrayL.used.contains(p.getName())){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") + ChatColor.RED + " kit");
	return true;
	}
	ArrayL.used.add(p.getName());
	ArrayL.reaper.add(p.getName());
	p.getInventory().clear();
	p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") + ChatColor.RED + ChatColor.BOLD + " Reaper");
        p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
        ItemStack rp = new ItemStack(Material.WOOD_HOE);
        ItemMeta rpmeta = rp.getItemMeta();
        rpmeta.setDisplayName("Reaper");
        rp.setItemMeta(rpmeta);
        p.getInventory().addItem(rp);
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
	public void reaper(EntityDamageByEntityEvent e){
		// Only player-on-player hits count. For arrows and other projectiles the projectile itself
		// is the damager, so those hits fail this test.
		if (e.getEntity() instanceof Player == false){return;}
		if (e.getDamager() instanceof Player == false){return;}
		Player d = (Player) e.getDamager();
		// The match is on item type alone, so any wooden hoe works, not only the one named Reaper.
		// The item check runs before the list lookup.
		if (!(d.getItemInHand().getType().equals(Material.WOOD_HOE))){return;}
		if (!(ArrayL.reaper.contains(d.getName()))){return;}
		Player p = (Player)e.getEntity();
		// The event is not cancelled, so normal damage still lands. 100 ticks is five seconds and
		// amplifier 2 is Wither III.
		p.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 100, 2));
	}
}

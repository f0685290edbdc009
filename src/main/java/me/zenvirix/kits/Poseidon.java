/*
 * Gives the poseidon kit and buffs its holder while in water. The command applies the shared
 * permission and ArrayL.used checks and records the name in ArrayL.poseidon. It equips a sword and
 * chainmail, then calls KitManager.darSopas. The move listener reads that list on every movement,
 * so the buff needs the command to have run and ends once ArrayL.remove clears the name.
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
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Poseidon implements CommandExecutor, Listener{
    Main plugin;

    public Poseidon(Main instance){
        this.plugin = instance;
    }

	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player)sender;
	if(cmd.getLabel().equalsIgnoreCase("poseidon")){
	if(!(p.hasPermission("kit.poseidon"))){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission") + ChatColor.RED + " kit");
	return true;
	}
	if (ArrayL.used.contains(p.getName())){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") + ChatColor.RED + " kit");
	return true;
	}
	// Adding the name to used before equipping means any later kit command refuses this player
	// until death or quit.
	ArrayL.used.add(p.getName());
	ArrayL.poseidon.add(p.getName());
	p.getInventory().clear();
	p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") + ChatColor.RED + ChatColor.BOLD + " Poseidon");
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
    public void onPlayerMove(PlayerMoveEvent e){
        Player p = e.getPlayer();
        if (ArrayL.poseidon.contains(p.getName())){
            // Only the block at the player's feet location is tested; both still and flowing water
            // types match.
            Material m = e.getPlayer().getLocation().getBlock().getType();
            if(m == Material.STATIONARY_WATER || m == Material.WATER) {
            	e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 100, 0));
            	e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 3));
            }
        }
    }
}

/*
 * Gives the snail kit and slows whoever its holder hits. The command applies the common permission
 * and ArrayL.used gate, adds the name to ArrayL.snail and clears the inventory. It equips a sword
 * and chainmail, then calls KitManager.darSopas. The damage listener keys on the damager being in
 * ArrayL.snail, so the effect starts only after the command and stops once ArrayL.remove runs on
 * death or quit.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Snail implements CommandExecutor, Listener{
    Main plugin;

    public Snail(Main instance){
        this.plugin = instance;
    }
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player p = (Player)sender;
	if(cmd.getLabel().equalsIgnoreCase("snail")){
	if(!(p.hasPermission("kit.snail"))){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("NoPermission") + ChatColor.RED + " kit");
	return true;
	}
	if (ArrayL.used.contains(p.getName())){
		p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("AlKit") + ChatColor.RED + " kit");
	return true;
	}
	ArrayL.used.add(p.getName());
	ArrayL.snail.add(p.getName());
	p.getInventory().clear();
	p.sendMessage(ChatColor.GOLD + "[+] " + ChatColor.WHITE + plugin.getConfig().getString("UseKit") + ChatColor.RED + ChatColor.BOLD + " Snail");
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
	public void onSnailHit(EntityDamageByEntityEvent e){
		// Both sides must be players; a projectile hit has the projectile as its damager and is
		// skipped.
		if (e.getEntity() instanceof Player == false){return;}
		if (e.getDamager() instanceof Player == false){return;}
		Player p = (Player)e.getEntity();
		Player d = (Player)e.getDamager();
		// Unlike Reaper, there is no held-item test, so any melee hit from a snail player counts,
		// with any weapon or a bare hand.
		if (ArrayL.snail.contains(d.getName())){
			// 80 ticks is four seconds at 20 ticks per second, and amplifier 1 is Slowness II.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 80, 1));
		}
	}
}

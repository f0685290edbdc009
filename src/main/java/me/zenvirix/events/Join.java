/*
 * Keeps each player's kill and death counts in the plugin config, shows them on a scoreboard, and
 * resets the hotbar on join and respawn. Joining seeds both counters at 0, a player kill
 * increments them and saves, and board reads them back to redraw the scoreboard. Counters are
 * keyed by player name under player.<name>, so a renamed player starts a new record.
 */
package me.zenvirix.events;

import me.zenvirix.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Join implements Listener {

	/**
	 * Shared plugin instance; its config holds both the message texts and the counters.
	 */
	Main plugin;

	public Join(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {

		// addDefault with copyDefaults fills in 0 only where the key has no value, so a returning
		// player keeps their counts. saveConfig then writes the seeded entries to disk.
		String path = "player." + e.getPlayer().getName() + ".kill";
		plugin.getConfig().addDefault(path, 0);
		plugin.getConfig().options().copyDefaults(true);

		String path2 = "player." + e.getPlayer().getName() + ".deaths";
		plugin.getConfig().addDefault(path2, 0);
		plugin.getConfig().options().copyDefaults(true);
		plugin.saveConfig();

		Player p = e.getPlayer();
		e.setJoinMessage("§6[+] " + "§c" + p.getName() + "§f" + plugin.getConfig().getString("JoinTxt"));

		// Clearing first removes anything carried over, so only the layout below remains.
		p.getInventory().clear();

		ItemStack kitSelector = new ItemStack(Material.CHEST);
		ItemMeta kitSelectormeta = kitSelector.getItemMeta();
		kitSelectormeta.setDisplayName("Kit Selector");
		kitSelector.setItemMeta(kitSelectormeta);
		
		ItemStack staff = new ItemStack(Material.ENCHANTMENT_TABLE);
		ItemMeta staffmeta = staff.getItemMeta();
		staffmeta.setDisplayName("Staff");
		staff.setItemMeta(staffmeta);

		ItemStack vidro = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta vidrometa = vidro.getItemMeta();
		vidrometa.setDisplayName("---");
		vidro.setItemMeta(vidrometa);

		// Hotbar layout: slot 2 holds the Kit Selector chest, slot 6 holds Staff, and every other
		// slot holds a "---" pane. onPlayerRespawn repeats this layout, so keep the two in step.
		p.getInventory().setItem(0, vidro);
		p.getInventory().setItem(1, vidro);
		p.getInventory().setItem(2, kitSelector);
		p.getInventory().setItem(3, vidro);
		p.getInventory().setItem(4, vidro);
		p.getInventory().setItem(5, vidro);
		p.getInventory().setItem(6, staff);
		p.getInventory().setItem(7, vidro);
		p.getInventory().setItem(8, vidro);

		board(p);

	}

	/**
	 * Rebuilds the scoreboard from the counters stored at call time and sends it to one player.
	 * Callers must update the config first, as onPlayerDeath does.
	 */
	public void board(Player player) {

		int ki = plugin.getConfig().getInt("player." + player.getName() + ".kill");
		int dt = plugin.getConfig().getInt("player." + player.getName() + ".deaths");

		SimpleScoreboard scoreboard = new SimpleScoreboard("§c" + plugin.getConfig().getString("SttsTxt"));
		scoreboard.add(plugin.getConfig().getString("KillText"), ki);
		scoreboard.add(plugin.getConfig().getString("DeathTxt"), dt);
		scoreboard.build();
		scoreboard.send(player);

	}

	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent e) {

		// Respawn restores the same hotbar as join but does not redraw the scoreboard, because the
		// counts were already updated at death.
		Player p = e.getPlayer();
		p.getInventory().clear();

		ItemStack kitSelector = new ItemStack(Material.CHEST);
		ItemMeta kitSelectormeta = kitSelector.getItemMeta();
		kitSelectormeta.setDisplayName("Kit Selector");
		kitSelector.setItemMeta(kitSelectormeta);
		
		ItemStack staff = new ItemStack(Material.ENCHANTMENT_TABLE);
		ItemMeta staffmeta = staff.getItemMeta();
		staffmeta.setDisplayName("Staff");
		staff.setItemMeta(staffmeta);

		ItemStack vidro = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta vidrometa = vidro.getItemMeta();
		vidrometa.setDisplayName("---");
		vidro.setItemMeta(vidrometa);

		p.getInventory().setItem(0, vidro);
		p.getInventory().setItem(1, vidro);
		p.getInventory().setItem(2, kitSelector);
		p.getInventory().setItem(3, vidro);
		p.getInventory().setItem(4, vidro);
		p.getInventory().setItem(5, vidro);
		p.getInventory().setItem(6, staff);
		p.getInventory().setItem(7, vidro);
		p.getInventory().setItem(8, vidro);

	}

	@EventHandler
	public void onPlayerExit(PlayerQuitEvent e) {

		Player p = e.getPlayer();
		e.setQuitMessage("§6[-] " + "§c" + p.getName() + "§f" + plugin.getConfig().getString("ExitTxt"));

	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {

		Player p = e.getEntity();
		// getKiller returns null when no player caused the death, and null fails instanceof. Falls
		// or mob deaths therefore change no counter and keep the default message.
		Player k = p.getKiller();

		if (p instanceof Player) {

			if (k instanceof Player) {

				// The message names the material of the killer's held item at the moment of death.
				e.setDeathMessage("§6[+] §c" + k.getName() + "§f" + plugin.getConfig().getString("KillTxt") + "§c" + p.getName() + "§f" + plugin.getConfig().getString("UseTxt") + "§c" + k.getItemInHand().getType().name());

				String killerName = k.getName();
				String victimName = p.getName();

				// Example: a killer at 4 kills goes to 5. saveConfig writes the new values to disk at
				// once.
				int ki = plugin.getConfig().getInt("player." + killerName + ".kill") + 1;
				int dt = plugin.getConfig().getInt("player." + victimName + ".deaths") + 1;

				plugin.getConfig().set("player." + killerName + ".kill", ki);
				plugin.getConfig().set("player." + victimName + ".deaths", dt);
				// Both counters are written to disk in one save, and then the two scoreboards are
				// redrawn from them.
				plugin.saveConfig();

				board(k);
				board(p);

			}
		}

	}
}

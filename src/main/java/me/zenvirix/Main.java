/*
 * Starts the plugin: it loads stats.yml from the data folder, writes the default config when none
 * exists, registers the event listeners and binds each kit command to an executor. It then starts
 * a repeating task that broadcasts a message and clears items. Listeners and executors receive
 * this plugin so they can read its shared config. Text keys such as ClearItensTxt and ClearTimeTxt
 * are read from that config, and a missing key shows as null in the message.
 */
package me.zenvirix;

import java.io.File;

import me.zenvirix.events.ClearItens;
import me.zenvirix.events.Join;
import me.zenvirix.events.Sopa;
import me.zenvirix.kits.Archer;
import me.zenvirix.kits.ArrayL;
import me.zenvirix.kits.Hulk;
import me.zenvirix.kits.Kangaroo;
import me.zenvirix.kits.Phantom;
import me.zenvirix.kits.Poseidon;
import me.zenvirix.kits.PvP;
import me.zenvirix.kits.Pyro;
import me.zenvirix.kits.QuickDrop;
import me.zenvirix.kits.Reaper;
import me.zenvirix.kits.Snail;
import me.zenvirix.kits.Specialist;
import me.zenvirix.kits.Stomper;
import me.zenvirix.kits.Switcher;
import me.zenvirix.kits.Turtle;
import me.zenvirix.kits.Viking;
import me.zenvirix.kits.Viper;
import me.zenvirix.selector.Principal;
import me.zenvirix.selector.Staff;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Main extends JavaPlugin {

	/**
	 * Location of stats.yml inside the plugin data folder, set in onEnable.
	 */
	File statsFile;
	FileConfiguration stats;

	public void onDisable() {

		Bukkit.getServer().getConsoleSender().sendMessage("§cPlugin desligado by ExampleDev");

	}

	public void onEnable() {

		this.statsFile = new File(getDataFolder(), "stats.yml");
		// loadConfiguration returns an empty configuration when the file is absent, so the first
		// start does not fail here.
		this.stats = YamlConfiguration.loadConfiguration(statsFile);

		Bukkit.getServer().getConsoleSender().sendMessage("§cPlugin iniciado by ExampleDev");

		// Writes the bundled config.yml only when no file exists, so edits to an existing config
		// are kept.
		if (!new File(getDataFolder(), "config.yml").exists())
			saveDefaultConfig();

		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Join(this), this);
		pm.registerEvents(new ArrayL(), this);
		pm.registerEvents(new Principal(), this);
		pm.registerEvents(new Staff(this), this);
		pm.registerEvents(new Specialist(this), this);
		pm.registerEvents(new Viper(this), this);
		pm.registerEvents(new Sopa(), this);
		pm.registerEvents(new Stomper(this), this);
		pm.registerEvents(new Kangaroo(this), this);
		pm.registerEvents(new Switcher(this), this);
		pm.registerEvents(new Pyro(this), this);
		pm.registerEvents(new Turtle(this), this);
		pm.registerEvents(new Phantom(this), this);
		pm.registerEvents(new Reaper(this), this);
		pm.registerEvents(new Viking(this), this);
		pm.registerEvents(new QuickDrop(this), this);
		pm.registerEvents(new Snail(this), this);
		pm.registerEvents(new Hulk(this), this);
		pm.registerEvents(new Poseidon(this), this);
		pm.registerEvents(new Archer(this), this);

		// Each command gets a new instance, separate from the one registered above as a listener,
		// so instance fields are not shared between a kit's listener and its executor. PvP is
		// registered only as an executor.
		getCommand("pvp").setExecutor(new PvP(this));
		getCommand("specialist").setExecutor(new Specialist(this));
		getCommand("viper").setExecutor(new Viper(this));
		getCommand("stomper").setExecutor(new Stomper(this));
		getCommand("kangaroo").setExecutor(new Kangaroo(this));
		getCommand("switcher").setExecutor(new Switcher(this));
		getCommand("pyro").setExecutor(new Pyro(this));
		getCommand("turtle").setExecutor(new Turtle(this));
		getCommand("reaper").setExecutor(new Reaper(this));
		getCommand("viking").setExecutor(new Viking(this));
		getCommand("quickdrop").setExecutor(new QuickDrop(this));
		getCommand("snail").setExecutor(new Snail(this));
		getCommand("hulk").setExecutor(new Hulk(this));
		getCommand("poseidon").setExecutor(new Poseidon(this));
		getCommand("archer").setExecutor(new Archer(this));
		getCommand("phantom").setExecutor(new Phantom(this));

		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();

		// A delay of 0 runs the first clear as soon as the plugin is enabled. The period of 3600
		// ticks is three minutes at the normal 20 ticks per second, and the task runs on the main
		// server thread.
		scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				// The broadcast runs before the clear, so players see the notice in the same tick
				// their items are removed.
				Bukkit.broadcastMessage("§6[+] §f" + getConfig().getString("ClearItensTxt") + "§c§f" + getConfig().getString("ClearTimeTxt"));
				ClearItens.clearItens();
			}
		},0, 3600L);

	}

}

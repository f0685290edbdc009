/*
 * Holds the static name lists that every kit command shares. used marks a player who already holds
 * a kit, and each other list marks which kit they took. Kit commands add to these lists and kit
 * listeners read them. The death and quit handlers here both call remove, which drops the player
 * from every list so they can choose a kit again.
 */
package me.zenvirix.kits;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ArrayL  implements Listener{
	
	/**
	 * The raw ArrayList constructors give unchecked conversions. Entries are player names, not
	 * Player objects, so every lookup goes by name.
	 */
	public static ArrayList<String> used = new ArrayList();
	public static ArrayList<String> pvp = new ArrayList();
	public static ArrayList<String> viper = new ArrayList();
	public static ArrayList<String> specialist = new ArrayList();
	public static ArrayList<String> stomper = new ArrayList();
	public static ArrayList<String> kangaroo = new ArrayList();
	public static ArrayList<String> switcher = new ArrayList();
	public static ArrayList<String> pyro = new ArrayList();
	public static ArrayList<String> turtle = new ArrayList();
	public static ArrayList<String> phantom = new ArrayList();
	public static ArrayList<String> reaper = new ArrayList();
	public static ArrayList<String> viking = new ArrayList();
	public static ArrayList<String> quickdrop = new ArrayList();
	public static ArrayList<String> snail = new ArrayList();
	public static ArrayList<String> hulk = new ArrayList();
	public static ArrayList<String> poseidon = new ArrayList();
	public static ArrayList<String> archer = new ArrayList();
	
	/**
	 * ArrayList.remove(Object) drops only the first matching name and has no effect if the name is
	 * absent, so calling it for a player without a kit changes nothing.
	 */
	public void remove(Player p){
		ArrayL.used.remove(p.getName());
		ArrayL.pvp.remove(p.getName());
		ArrayL.specialist.remove(p.getName());
		ArrayL.viper.remove(p.getName());
		ArrayL.stomper.remove(p.getName());
		ArrayL.kangaroo.remove(p.getName());
		ArrayL.switcher.remove(p.getName());
		ArrayL.pyro.remove(p.getName());
		ArrayL.turtle.remove(p.getName());
		ArrayL.phantom.remove(p.getName());
		ArrayL.reaper.remove(p.getName());
		ArrayL.viking.remove(p.getName());
		ArrayL.quickdrop.remove(p.getName());
		ArrayL.snail.remove(p.getName());
		ArrayL.hulk.remove(p.getName());
		ArrayL.poseidon.remove(p.getName());
		ArrayL.archer.remove(p.getName());
	}
	
	@EventHandler
	public void Death(PlayerDeathEvent e){
		Player p = e.getEntity();
		remove(p);
	}
	@EventHandler
	public void onPlayerExit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		remove(p);
	}
}

// Stand-in for a Bukkit player: its state lives in public fields that the console sets and shows.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.confuser.barapi.BarAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.Material;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    public double health = 20;
    public int food = 20, level;
    public boolean op, dead, sneaking, blocking, allowFlight, flying;
    public Player killer;
    public Inventory open;
    public Scoreboard scoreboard;

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    public String getName() { return name; }

    public void sendMessage(String message) { Bukkit.getServer().print("[" + name + "] " + message); }

    /**
     * Only ops pass here, whatever the permission, unlike Bukkit, where non-ops still hold
     * permissions that default to true.
     */
    public boolean hasPermission(String permission) { return op; }

    public boolean performCommand(String line) { return Bukkit.getServer().dispatch(this, line); }

    public PlayerInventory getInventory() { return inventory; }

    public ItemStack getItemInHand() {
        ItemStack held = inventory.getItem(inventory.held);
        return held == null ? new ItemStack(Material.AIR) : held;
    }

    public double getHealth() { return health; }

    /**
     * Fixed at 20 here; Bukkit lets max health be changed.
     */
    public double getMaxHealth() { return 20; }

    public void setHealth(double health) { this.health = health; }

    public int getFoodLevel() { return food; }

    public void setFoodLevel(int food) { this.food = food; }

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public Player getKiller() { return killer; }

    public boolean isSneaking() { return sneaking; }

    public boolean isBlocking() { return blocking; }

    public void setAllowFlight(boolean allow) { allowFlight = allow; }

    public void setFlying(boolean fly) { flying = fly; }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void openInventory(Inventory inventory) { open = inventory; }

    /**
     * Location and force are ignored here and a two-slot inventory is always opened.
     */
    public Inventory openEnchanting(Location location, boolean force) {
        open = new Inventory(2, "Enchanting");
        return open;
    }

    public void closeInventory() { open = null; }

    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

    /** Lowers health; at 0 the player dies and his items fall where he stands. */
    public void damage(double amount) {
        if (dead) return;
        health = Math.max(0, health - amount);
        Bukkit.getServer().print(name + " takes " + amount + " damage, health " + health);
        if (health > 0) return;
        dead = true;
        PlayerDeathEvent death = new PlayerDeathEvent(this, name + " died");
        Bukkit.getPluginManager().callEvent(death);
        if (death.deathMessage != null) Bukkit.getServer().print("[chat] " + death.deathMessage);
        // The death event carries no drop list here, so listeners cannot change what falls, unlike
        // Bukkit's getDrops.
        List<ItemStack> drops = new ArrayList<ItemStack>(Arrays.asList(inventory.armour));
        for (int i = 0; i < inventory.getSize(); i++) drops.add(inventory.getItem(i));
        for (ItemStack stack : drops) if (stack != null) location.world.entities.add(new Item(stack, getLocation()));
        inventory.clear();
        Arrays.fill(inventory.armour, null);
    }

    @Override
    public String toString() {
        return name + (dead ? " (dead)" : "") + ": health " + health + ", food " + food + ", level " + level + ", at " + location
                + (sneaking ? ", sneaking" : "") + (blocking ? ", blocking" : "") + ", flight allowed " + allowFlight + ", flying " + flying
                + ", fire ticks " + fireTicks + ", velocity " + velocity
                + (vehicle == null ? "" : ", riding " + ((Player) vehicle).name) + (passenger == null ? "" : ", carrying " + ((Player) passenger).name)
                + "\n  effects: " + effects.values() + "\n  held slot " + inventory.held + ", " + inventory
                + "\n  open: " + open + "\n  sidebar: " + (scoreboard == null ? null : scoreboard.getObjective(DisplaySlot.SIDEBAR))
                + "\n  bar: " + BarAPI.getMessage(this);
    }
}

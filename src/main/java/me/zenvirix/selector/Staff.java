/*
 * Bukkit listener that gives staff tools and hit feedback. Right-clicking while holding an
 * enchantment table opens a one-row "Staff" menu of player heads whose names come from the plugin
 * config. Placing enchantment tables or stained glass panes is cancelled, and so is dropping those
 * items, bows or arrows. When one player hits another, the attacker sees a boss bar with the
 * victim's name and kit, looked up in the static ArrayL name lists, and a delayed task removes
 * that bar on the server thread.
 */
package me.zenvirix.selector;

import me.confuser.barapi.BarAPI;
import me.zenvirix.Main;
import me.zenvirix.kits.ArrayL;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The handlers only run once an instance is registered with Bukkit's plugin manager as a Listener.
 */
public class Staff implements Listener
{
  /**
   * Used for every config lookup in gui and as the owning plugin of the scheduled bar-removal
   * task.
   */
  Main plugin;
  
  public Staff(Main instance)
  {
    this.plugin = instance;
  }
  
  /**
   * Builds a fresh inventory on every call and keeps no reference to it. Slot n holds the head
   * named from config key Staff(n+1), so slots 0 to 8 map to Staff1 to Staff9.
   */
  public void gui(Player p)
  {
    // A null holder leaves the inventory unattached to any block or entity. Size 9 is exactly one
    // row.
    Inventory inv = Bukkit.createInventory(null, 9, "Staff");
    
    // Data value 3 selects the player-head variant of SKULL_ITEM.
    ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
    // This cast only holds while the item built from SKULL_ITEM, data 3 carries SkullMeta; any other
    // item would throw ClassCastException here.
    SkullMeta meta = (SkullMeta)skull.getItemMeta();
    // The name is StaffTxt, " - ", a red colour code, then the staff entry. For example, StaffTxt
    // "Equipe" and Staff1 "Admin" give "Equipe - " followed by red "Admin". A missing key makes
    // getString return null, and concatenation then prints "null".
    meta.setDisplayName(this.plugin.getConfig().getString("StaffTxt") + " - " + ChatColor.RED + this.plugin.getConfig().getString("Staff1"));
    skull.setItemMeta(meta);
    inv.setItem(0, skull);
    
    ItemStack skull2 = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
    SkullMeta meta2 = (SkullMeta)skull2.getItemMeta();
    meta2.setDisplayName(this.plugin.getConfig().getString("StaffTxt") + " - " + ChatColor.RED + this.plugin.getConfig().getString("Staff2"));
    skull2.setItemMeta(meta2);
    inv.setItem(1, skull2);
    
    ItemStack skull3 = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
    SkullMeta meta3 = (SkullMeta)skull3.getItemMeta();
    meta3.setDisplayName(this.plugin.getConfig().getString("StaffTxt") + " - " + ChatColor.RED + this.plugin.getConfig().getString("Staff3"));
    skull3.setItemMeta(meta3);
    inv.setItem(2, skull3);
    
    ItemStack skull4 = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
    SkullMeta meta4 = (SkullMeta)skull4.getItemMeta();
    meta4.setDisplayName(this.plugin.getConfig().getString("StaffTxt") + " - " + ChatColor.RED + this.plugin.getConfig().getString("Staff4"));
    skull4.setItemMeta(meta4);
    inv.setItem(3, skull4);
    
    ItemStack skull5 = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
    SkullMeta meta5 = (SkullMeta)skull5.getItemMeta();
    meta5.setDisplayName(this.plugin.getConfig().getString("StaffTxt") + " - " + ChatColor.RED + this.plugin.getConfig().getString("Staff5"));
    skull5.setItemMeta(meta5);
    inv.setItem(4, skull5);
    
    ItemStack skull6 = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
    SkullMeta meta6 = (SkullMeta)skull6.getItemMeta();
    meta6.setDisplayName(this.plugin.getConfig().getString("StaffTxt") + " - " + ChatColor.RED + this.plugin.getConfig().getString("Staff6"));
    skull6.setItemMeta(meta6);
    inv.setItem(5, skull6);
    
    ItemStack skull7 = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
    SkullMeta meta7 = (SkullMeta)skull7.getItemMeta();
    meta7.setDisplayName(this.plugin.getConfig().getString("StaffTxt") + " - " + ChatColor.RED + this.plugin.getConfig().getString("Staff7"));
    skull7.setItemMeta(meta7);
    inv.setItem(6, skull7);
    
    ItemStack skull8 = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
    SkullMeta meta8 = (SkullMeta)skull8.getItemMeta();
    meta8.setDisplayName(this.plugin.getConfig().getString("StaffTxt") + " - " + ChatColor.RED + this.plugin.getConfig().getString("Staff8"));
    skull8.setItemMeta(meta8);
    inv.setItem(7, skull8);
    
    ItemStack skull9 = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
    SkullMeta meta9 = (SkullMeta)skull9.getItemMeta();
    meta9.setDisplayName(this.plugin.getConfig().getString("StaffTxt") + " - " + ChatColor.RED + this.plugin.getConfig().getString("Staff9"));
    skull9.setItemMeta(meta9);
    inv.setItem(8, skull9);
    
    p.openInventory(inv);
  }
  
  @EventHandler(priority=EventPriority.NORMAL)
  public void onPlayerInteract(PlayerInteractEvent event)
  {
    // The held-item test comes first, so any action with another item returns before the action
    // type is checked.
    if (event.getPlayer().getItemInHand().getType() != Material.ENCHANTMENT_TABLE) {
      return;
    }
    // Right-clicking a block with the table would also try to place it. onPlayerSetItem cancels
    // that placement, while this handler still opens the menu.
    if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
    {
      Player p = event.getPlayer();
      
      gui(p);
    }
    else if ((event.getAction() == Action.LEFT_CLICK_AIR) || 
      (event.getAction() == Action.LEFT_CLICK_BLOCK)) {}
  }
  
  @EventHandler
  public void onPlayerSetItem(BlockPlaceEvent e)
  {
    Block block = e.getBlock();
    // Both checks are independent, and either one cancels the placement. They apply to every
    // player, not only to those who opened the menu.
    if (block.getType() == Material.ENCHANTMENT_TABLE) {
      e.setCancelled(true);
    }
    if (block.getType() == Material.STAINED_GLASS_PANE) {
      e.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropItem(PlayerDropItemEvent e)
  {
    // Cancelling a drop keeps the item in the player's inventory, so these four item types cannot
    // be thrown out.
    Item item = e.getItemDrop();
    if (item.getItemStack().getType().equals(Material.ENCHANTMENT_TABLE)) {
      e.setCancelled(true);
    }
    if (item.getItemStack().getType().equals(Material.STAINED_GLASS_PANE)) {
      e.setCancelled(true);
    }
    if (item.getItemStack().getType().equals(Material.BOW)) {
      e.setCancelled(true);
    }
    if (item.getItemStack().getType().equals(Material.ARROW)) {
      e.setCancelled(true);
    }
  }
  
  @EventHandler
  public void Bar(EntityDamageByEntityEvent e)
  {
    // Both the victim and the damager must be players. An arrow hit reports the arrow as damager,
    // so bow damage shows no bar.
    if ((e.getEntity() instanceof Player)) {
      if ((e.getDamager() instanceof Player))
      {
        // Both are final so the anonymous Runnable below can capture the attacker.
        final Player p = (Player)e.getEntity();
        final Player j = (Player)e.getDamager();
        // The checks are not chained with else, so each matching list overwrites the previous
        // message and the last match in this order wins. A name in both pvp and archer shows
        // "Archer". A name in used but in no kit list sets no message, though the removal task is
        // still scheduled.
        if (!ArrayL.used.contains(p.getName())) {
          // The third argument is the percentage of the bar shown filled, here a full bar.
          BarAPI.setMessage(j, p.getName() + " - sem Kit", 100.0F);
        }
        if (ArrayL.pvp.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - PvP", 100.0F);
        }
        if (ArrayL.viper.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Viper", 100.0F);
        }
        if (ArrayL.specialist.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Specialist", 100.0F);
        }
        if (ArrayL.stomper.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Stomper", 100.0F);
        }
        if (ArrayL.kangaroo.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Kangaroo", 100.0F);
        }
        if (ArrayL.switcher.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Switcher", 100.0F);
        }
        if (ArrayL.pyro.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Pyro", 100.0F);
        }
        if (ArrayL.turtle.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Turtle", 100.0F);
        }
        if (ArrayL.phantom.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Phantom", 100.0F);
        }
        if (ArrayL.reaper.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Reaper", 100.0F);
        }
        if (ArrayL.viking.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Viking", 100.0F);
        }
        if (ArrayL.quickdrop.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - QuickDrop", 100.0F);
        }
        if (ArrayL.snail.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Snail", 100.0F);
        }
        if (ArrayL.hulk.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Hulk", 100.0F);
        }
        if (ArrayL.poseidon.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Poseidon", 100.0F);
        }
        if (ArrayL.archer.contains(p.getName())) {
          BarAPI.setMessage(j, p.getName() + " - Archer", 100.0F);
        }
        // Each hit schedules its own removal, and earlier tasks are never cancelled. A second hit
        // nine seconds after the first has its bar removed about one second later, when the first
        // hit's task fires.
        BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
        // Hide the bar again after 10 seconds
        scheduler.scheduleSyncDelayedTask(this.plugin, new Runnable()
        {
          @Override
          public void run()
          {
            // Runs on the main server thread because the task was scheduled as synchronous.
            BarAPI.removeBar(j);
          }
        }, 200L);
      }
    }
  }
}

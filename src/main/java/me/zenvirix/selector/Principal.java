package me.zenvirix.selector;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Listener for the kit selector: the lobby chest opens a menu of every kit, and a click there runs
 * that kit's command for the player.
 */
public class Principal implements Listener
{
  // Menu slot i holds kits[i]; the command is the name in lower case.
  static final String[] kits = { "PvP", "Specialist", "Viper", "Stomper", "Kangaroo", "Switcher", "Pyro", "Turtle",
    "Reaper", "Viking", "QuickDrop", "Snail", "Hulk", "Poseidon", "Archer", "Phantom" };
  
  public void gui(Player p)
  {
    Inventory inv = Bukkit.createInventory(null, 18, "Kit Selector");
    for (int i = 0; i < kits.length; i++)
    {
      ItemStack kit = new ItemStack(Material.IRON_SWORD);
      ItemMeta meta = kit.getItemMeta();
      meta.setDisplayName(kits[i]);
      kit.setItemMeta(meta);
      inv.setItem(i, kit);
    }
    p.openInventory(inv);
  }
  
  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent event)
  {
    if (event.getPlayer().getItemInHand().getType() != Material.CHEST) {
      return;
    }
    // The chest is never placed: the click only opens the menu.
    if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
    {
      event.setCancelled(true);
      gui(event.getPlayer());
    }
  }
  
  @EventHandler
  public void onInventoryClick(InventoryClickEvent e)
  {
    if (!e.getInventory().getName().equals("Kit Selector")) {
      return;
    }
    // Menu items are never taken. The command keeps the kit's permission and one-kit checks.
    e.setCancelled(true);
    if ((e.getRawSlot() >= 0) && (e.getRawSlot() < kits.length))
    {
      Player p = (Player)e.getWhoClicked();
      p.closeInventory();
      p.performCommand(kits[e.getRawSlot()].toLowerCase());
    }
  }
}

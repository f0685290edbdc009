/*
 * Right-clicking mushroom soup restores health or food and turns the soup into a bowl. At health
 * exactly 20.0 the soup feeds instead of healing; any other health heals. Players named in
 * ArrayL.quickdrop also lose the bowl at once.
 */
package me.zenvirix.events;

import me.zenvirix.kits.ArrayL;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Sopa implements Listener{
    @EventHandler
    public void playerInteract(PlayerInteractEvent event)
    {
        Player p = event.getPlayer();
        // heal is in health points, where 20 is ten hearts; hunger is in food points out of 20.
        int heal = 7, hunger=7;
        if(p.getHealth() == 20.0)
        {
            if((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && p.getItemInHand().getType() == Material.MUSHROOM_SOUP)
            {
                // At full health and full food the soup is left untouched.
                if(p.getFoodLevel() != 20)
                {
                    // Example: food 15 plus 7 gives 22, which is above 20, so food is capped at
                    // 20. Food 10 would become 17.
                    if(p.getFoodLevel()+hunger>20)
                    {
                    	if(ArrayL.quickdrop.contains(p.getName())) {
                    		// The type is changed before the hand item is fetched, so remove
                    		// targets the bowl stack.
                    		event.getPlayer().getItemInHand().setType(Material.BOWL);
                    		ItemStack ihand = p.getItemInHand();
                            p.getInventory().remove(ihand);	
                    	}else {
                    		event.getPlayer().getItemInHand().setType(Material.BOWL);
                    	}
                    		
                        p.setFoodLevel(20);
                    }else
                    {
                    	if(ArrayL.quickdrop.contains(p.getName())) {
                    		event.getPlayer().getItemInHand().setType(Material.BOWL);
                    		ItemStack ihand = p.getItemInHand();
                            p.getInventory().remove(ihand);	
                    	}else {
                    		event.getPlayer().getItemInHand().setType(Material.BOWL);
                    	}
                    		
                        p.setFoodLevel(p.getFoodLevel()+hunger);
                    }
                }
            }
        }else
        {
            if((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && p.getItemInHand().getType() == Material.MUSHROOM_SOUP)
            {
            	if(ArrayL.quickdrop.contains(p.getName())) {
            		event.getPlayer().getItemInHand().setType(Material.BOWL);
            		ItemStack ihand = p.getItemInHand();
                    p.getInventory().remove(ihand);	
            	}else {
            		event.getPlayer().getItemInHand().setType(Material.BOWL);
            	}
                
                // Example: health 15 with a max of 20 gives 22, which is capped to 20. Health 8
                // would become 15.
                p.setHealth ((p.getHealth() + heal > p.getMaxHealth()) ? p.getMaxHealth() : (p.getHealth() + heal));
            }
        }
    }
}

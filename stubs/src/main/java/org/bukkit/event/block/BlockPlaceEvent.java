// Stand-in for Bukkit's block place event.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {
    private final Block block;

    public BlockPlaceEvent(Block block) { this.block = block; }

    public Block getBlock() { return block; }
}

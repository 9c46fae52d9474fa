// Stand-in for the Bukkit API: a player places the held item; a cancelled placement uses nothing.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Event {
    private final Player player;
    private final ItemStack itemInHand;
    private boolean cancelled;

    public BlockPlaceEvent(Player player, ItemStack itemInHand) {
        this.player = player;
        this.itemInHand = itemInHand;
    }

    public Player getPlayer() {return player;}

    /** The held stack itself, so a change to it changes the player's hand. */
    public ItemStack getItemInHand() {return itemInHand;}

    public boolean isCancelled() {return cancelled;}

    public void setCancelled(boolean cancelled) {this.cancelled = cancelled;}
}

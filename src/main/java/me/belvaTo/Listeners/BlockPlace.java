/*
 * Cancels a block placement when the player's held stack has no items left, clears that stack, and
 * sends the player a configured message with the configured prefix.
 */
package me.belvaTo.Listeners;

import me.belvaTo.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener {

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        // Only a stack amount of zero or below triggers this; any ordinary placement passes
        // through untouched.
        if (e.getPlayer().getItemInHand().getAmount() <= 0){
            e.setCancelled(true);
            e.getItemInHand().setType(Material.AIR);
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',  Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.NoPlacement"))));
        }

    }

}

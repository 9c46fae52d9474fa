/*
 * Passes each joining player's name, UUID and Player object to Main.playerDataload as soon as the
 * join event fires.
 */
package me.belvaTo.Listeners;

import java.util.UUID;

import me.belvaTo.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event)
	{
       final Player player = event.getPlayer();
       UUID playeruuid =  player.getUniqueId();
       String playername = player.getName();
       Main.playerDataload(playername, playeruuid, player);
	} 
}

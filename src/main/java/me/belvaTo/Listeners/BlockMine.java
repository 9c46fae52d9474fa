/*
 * Counts the ores a player breaks by raising the matching counter in that player's data file. All
 * seven counters are read on every break, but only the one whose material equals the broken
 * block's type is raised and saved. Any other block changes nothing.
 */
package me.belvaTo.Listeners;

import me.belvaTo.Files.Messages;
import me.belvaTo.Files.PlayerData;
import me.belvaTo.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockMine implements Listener {
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e)
	{
		Player p = e.getPlayer();
		Block b = e.getBlock();
		try {
			// If the map has no entry for this player, this yields null, so the first getInt
			// throws and the catch below reports it.
			PlayerData playerfile = Main.playerDataMap.get(p);
			int coal_amount = playerfile.getInt("Materials.COAL_ORE");
			// Example: breaking IRON_ORE with a stored count of 4 leaves coal unchanged, then
			// writes 5 to Materials.IRON_ORE, so each matching break costs one disk write.
			if (b.getType() == Material.COAL_ORE)
			{
				coal_amount++;
				playerfile.setInt("Materials.COAL_ORE", coal_amount);
			}
			int iron_amount = playerfile.getInt("Materials.IRON_ORE");
			if (b.getType() == Material.IRON_ORE)
			{
				iron_amount++;
				playerfile.setInt("Materials.IRON_ORE", iron_amount);
			}
			int lapis_amount = playerfile.getInt("Materials.LAPIS_ORE");
			if (b.getType() == Material.LAPIS_ORE)
			{
				lapis_amount++;
				playerfile.setInt("Materials.LAPIS_ORE", lapis_amount);
			}
			int redstone_amount = playerfile.getInt("Materials.REDSTONE_ORE");
			if (b.getType() == Material.REDSTONE_ORE)
			{
				redstone_amount++;
				playerfile.setInt("Materials.REDSTONE_ORE", redstone_amount);
			}
			int gold_amount = playerfile.getInt("Materials.GOLD_ORE");
			if (b.getType() == Material.GOLD_ORE)
			{
				gold_amount++;
				playerfile.setInt("Materials.GOLD_ORE", gold_amount);
			}
			
			int diamond_amount = playerfile.getInt("Materials.DIAMOND_ORE");
			if (b.getType() == Material.DIAMOND_ORE)
			{
				diamond_amount++;
				playerfile.setInt("Materials.DIAMOND_ORE", diamond_amount);
			}
			
			int emerald_amount = playerfile.getInt("Materials.EMERALD_ORE");
			if (b.getType() == Material.EMERALD_ORE)
			{
				emerald_amount++;
				playerfile.setInt("Materials.EMERALD_ORE", emerald_amount);
			}		
		} catch (Exception ex) {
			Messages.severe(" Error mining block: " + b.getType() + "\nPlayer: " + p.getName() + "\nError returned: " + ex.getMessage() + "\n\nIf the error is null, please delete the users file and get them to reconnect to the server, before reporting\n");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Prefix") + Messages.Error));
		}
	}
}

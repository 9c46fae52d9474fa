package me.belvaTo.Command;

import java.util.ArrayList;
import java.util.List;

import me.belvaTo.Files.Messages;
import me.belvaTo.Files.PlayerData;
import me.belvaTo.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shows the player's mined-ore counts from their cached data file, plus a coal ranking of the
 * players whose data is loaded.
 */
public class Mining implements CommandExecutor {
    
    //Commmand
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only players have a cached data entry, so other senders are ignored.
        if (!(sender instanceof Player))
            return true;
        if (sender == null)
            return true;
        
        // The data map is keyed by Player, so the lookup below needs the same Player object that
        // was stored on load.
        Player p = (Player) sender;
        //Start try for error handling
        try {
            //Get the sender's mining data
            PlayerData playerfile = Main.playerDataMap.get(p);
            //Declare Mining Command
            if((cmd.getName().equalsIgnoreCase("mining"))) {
                //Permission Check
                if (sender.hasPermission("ingotblock.mining")) {
                    // playerfile is null if the load failed or never ran; the first getInt then
                    // throws, and the catch below reports it.
                    sender.sendMessage("§6§m---------------------------");
                    sender.sendMessage("  §7[§bIngotBlock§7]");
                    sender.sendMessage("§7 - Coal: " + playerfile.getInt("Materials.COAL_ORE"));
                    sender.sendMessage("§7 - Iron: " + playerfile.getInt("Materials.IRON_ORE"));
                    sender.sendMessage("§7 - Lapis: " + playerfile.getInt("Materials.LAPIS_ORE"));
                    // The key is read exactly as spelled here, so it has to match the path used
                    // when writing the stats.
                    sender.sendMessage("§7 - Redstone: " + playerfile.getInt("Materials.REDSTONE_ORE"));
                    sender.sendMessage("§7 - Gold: " + playerfile.getInt("Materials.GOLD_ORE"));
                    sender.sendMessage("§7 - Diamond: " + playerfile.getInt("Materials.DIAMOND_ORE"));
                    sender.sendMessage("§7 - Emerald: " + playerfile.getInt("Materials.EMERALD_ORE"));
                    sender.sendMessage("§6§m---------------------------");
                //No Permission
                } else {
                    //Compile Message to String
                    final String sendmsg = ChatColor.translateAlternateColorCodes('&',
                    Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',
                    Main.getInstance().getConfig().getString ("Messages.Permission")));
                    //Send Message
                    sender.sendMessage(sendmsg);
                }//End If/Else
                
                // The stats or permission message above is sent first, then this checks for a
                // scoreboard argument.
                if(args.length == 1) {
                    //Permission Check
                    if (sender.hasPermission("ingotblock.mining.scoreboard")) {
                        // Only "coal" gives output; the loaded players are ranked by mined coal,
                        // highest first, and a rank with no player stays bare.
                        if(args[0].equalsIgnoreCase("coal")) {
                            List<PlayerData> ranking = new ArrayList<PlayerData>(Main.playerDataMap.values());
                            ranking.sort((a, b) -> b.getInt("Materials.COAL_ORE") - a.getInt("Materials.COAL_ORE"));
                            sender.sendMessage("§6§m---------------------------");
                            sender.sendMessage("  §7[§bCoal Scoreboard§7]");
                            sender.sendMessage(rank("  §71.", ranking, 0));
                            sender.sendMessage(rank("  §72.", ranking, 1));
                            sender.sendMessage(rank("  §73.", ranking, 2));
                            sender.sendMessage(rank("  §74.", ranking, 3));
                            sender.sendMessage(rank("  §75. ", ranking, 4));
                            sender.sendMessage("§6§m---------------------------");    
                            return true;
                        }//End First Arg
                    //No Permission
                    } else {
                        //Compile Message to String
                        final String sendmsg = ChatColor.translateAlternateColorCodes('&',
                        Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',
                        Main.getInstance().getConfig().getString ("Messages.Permission")));
                        //Send Message
                        sender.sendMessage(sendmsg);
                    }
                }
            }//End Command Check
        } catch(Exception e) {
            //Compile Error Msg for Messages Class and store
            final String msg = " Error with command /minestats, performed by player: " + p.getName() + ", Error returned: \n" + e.getMessage() + 
                    "\n\nIf the error is null, please delete this users file and get them to reconnect to the server, before reporting\n";
            // The logged text tells the server owner that a null error means the player's data
            // file is missing or bad.
            Messages.severe (msg);
            sender.sendMessage (ChatColor.translateAlternateColorCodes ('&', Main.getInstance().getConfig().getString("Messages.Prefix") + Messages.Error));
        }
        return true;
    }//End Command
    
    /**
     * Adds the name and coal count of the player at this rank to its line; a rank with no player
     * keeps the line as it is.
     */
    private static String rank(String line, List<PlayerData> ranking, int n) {
        if (n >= ranking.size())
            return line;
        return line.stripTrailing() + " " + ranking.get(n).getString("Player.Name") + ": " + ranking.get(n).getInt("Materials.COAL_ORE");
    }//End Rank
    
}//End Class

/*
 * Handles /ingotblock for players only. A sender with the help permission always gets the command
 * list first, whatever arguments follow. Then a single argument of "reload" from a sender with the
 * reload permission re-reads the plugin config and reports back to the sender and to the log. So
 * one player holding both permissions sees the help and the reload notice together.
 */
package me.belvaTo.Command;

import me.belvaTo.Files.Messages;
import me.belvaTo.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//Class|
public class IngotBlock implements CommandExecutor {
    
    //onCommand
@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders are ignored silently.
        if(!(sender instanceof Player))
            return true;
        
        if(sender == null)
            return true;
        //Declare ingotblock if command = ingotblock
        if((cmd.getName().equalsIgnoreCase("ingotblock"))) {
            //Help Command for Info
            if (sender.hasPermission("ingotblock.help")) {
                // The help block prints before any argument check, so it also shows on
                // "/ingotblock reload".
                sender.sendMessage("§6§m---------------------------");
                sender.sendMessage("  §7[§bIngotBlock§7]");
                sender.sendMessage("    §7- /ingotblock reload");
                sender.sendMessage("    §7- /block");
                sender.sendMessage("    §7- /ingot");
                sender.sendMessage("    §7- /mining");
                sender.sendMessage (ChatColor.LIGHT_PURPLE + "Created by a SampleAuthor!");
                sender.sendMessage("§6§m---------------------------");    
            }//End If Help
    
            //Reload Command
            if(args.length == 1) {
                // The permission is checked before the argument, so any other single word, or a
                // missing permission, ends with no reply.
                if(sender.hasPermission("ingotblock.reload")) {
                    if(args[0].equalsIgnoreCase("reload")) {
                        //Reload config
                        Main.getInstance().reloadConfig();
                        //Message back to sender
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Prefix")) 
                                + ChatColor.LIGHT_PURPLE + " Reloaded");
                        
                        Messages.info(" Plugin Successfully Reloaded! command performed by player: " + sender.getName());
                    
                    }//End No Command
                    
                }//End No Permission

            }//End No Command
            
        }//End No Command

        // Every path returns true, so Bukkit never falls back to the command's usage text.
        return true;
        
    }//End Command
    
}//End Class

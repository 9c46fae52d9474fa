package me.belvaTo.Command;

import me.belvaTo.Files.Messages;
import me.belvaTo.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

//Class
public class Ingot implements CommandExecutor{
    
    //onCommand
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only players have an inventory, so any other sender is ignored silently.
        if(!(sender instanceof Player))
            return true;
        if(sender == null)
            return true;
        
        Player p = (Player) sender;
        //Declare Ingot Command
        if((cmd.getName().equalsIgnoreCase("ingot"))) {
            //Permission Check
            if (sender.hasPermission("ingotblock.ingot")) {
                //Check if players hand = air
                if(p.getInventory ().getItemInHand ().getType().equals (Material.AIR)) {
                    // An empty hand gets the same Invalid-Command message as an item that is not
                    // in the map.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',
                        Main.getInstance().getConfig().getString("Messages.Ingot.Invalid-Command"))));
                    return true;
                //If the item is a block & in block list
                } else if (Main.getBlocks().containsKey(p.getItemInHand().getType())) {
                    // Every stack of this type in slots 0 to 35 is counted and converted, not only
                    // the one in hand.
                    Material m = p.getItemInHand().getType();   //block used in command
                    int amount = 0;     //set the amount inside the inventory
                    int counter = 0;    //set counter for inventory check
                    // Stays 0 until the scan is finished, then holds amount * 9.
                    int fullamount = 0; //Variable for full amount (amount * 9)
                    //Check if the players inventory is full or not
                    try {
                        //look in all slots
                        for (int i = 0; i <= 35; i++) { 
                            //store current slot
                            ItemStack slot = p.getInventory().getItem(i); 
                            //if slot is empty add to empty slots
                            if (slot == null) { 
                                // Counts empty storage slots; each one can take a full stack of 64
                                // items.
                                counter++;
                            //if found amount target mat add that to the total amount
                            } else if (slot.getType() == m) { 
                                // Sums the whole stack across all matching slots. Example: 3
                                // stacks of 64 gold blocks gives amount = 192.
                                amount += p.getInventory().getItem(i).getAmount(); 
                            }//End If/Else    
                        }//End For i    

                        //General Setup
                        fullamount = amount * 9;        //Amount * 9
                        // Room in empty slots only; partly filled stacks of the result item are
                        // not counted. Example: 5 empty slots give 320.
                        counter = counter * 64;         //Amount of empty slots * 64
                        //Check if the amount * 9 is more or equal the counter * 64
                        if (fullamount >= counter) {
                            //Compile Message to String
                            final String sendmsg = ChatColor.translateAlternateColorCodes('&',
                                Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',
                                Main.getInstance().getConfig().getString ("Messages.Full-Inventory")));
                            //Send Message
                            sender.sendMessage (sendmsg);
                            // Refuses when the output would fill or go past the free space.
                            // Example: 36 blocks give 324 ingots, which is at least 320, so it is
                            // refused.
                            return true;
                        
                        }//End If
                            
                        //Removing Materials
                        p.getInventory().remove(m); //Remove m (block) from inventory

                        //If quartz (4 is multiplier)
                        if(m == Material.QUARTZ_BLOCK) {
                            //Add items
                            p.getInventory().addItem(new ItemStack (Main.getBlocks().get(m), amount * 4));  //Add specified item to inventory
                            
                        } else {
                            //Add items
                            p.getInventory().addItem(new ItemStack (Main.getBlocks().get(m), fullamount));  //Add specified item to inventory
                            
                        }//End If/Else
                            
                        //Sending Player Message
                        //Compile Message to String
                        final String sendmsg = ChatColor.translateAlternateColorCodes('&',
                            Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',
                            Main.getInstance().getConfig().getString ("Messages.Ingot.Success")));
                        //Send Message
                        sender.sendMessage(sendmsg);

                        //Return True
                        return true;
                        //End Path
                    } catch(Exception e) {
                        //Compile Error Msg for Messages Class and store
                        final String msg = " Error with command /ingot, performed by player: " + p.getName() + ", Error returned: \n" + e.getMessage();
                        Messages.severe (msg);
                        // The prefix comes from config, but the error text comes from
                        // Messages.Error.
                        sender.sendMessage (ChatColor.translateAlternateColorCodes ('&', Main.getInstance().getConfig().getString("Messages.Prefix") + Messages.Error));
                    }
                //If not a block
                } else {
                    //Compile Message to String
                    final String sendmsg = ChatColor.translateAlternateColorCodes('&',
                        Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',
                        Main.getInstance().getConfig().getString ("Messages.Ingot.Invalid-Command")));
                    //Send Message
                    sender.sendMessage(sendmsg);
                    //Return True
                    return true;
                }

            //No Permission
            } else {
                //Compile Message to String
                final String sendmsg = ChatColor.translateAlternateColorCodes('&',
                    Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',
                    Main.getInstance().getConfig().getString ("Messages.Permission")));
                //Send Message
                sender.sendMessage(sendmsg);
                
            }//End If/Else
            
        }//End No Command
        
        return true;
        
    }//End Command
    
}//End Class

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
public class Block implements CommandExecutor{
    
    //onCommand
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only players have an inventory, so any other sender is ignored silently.
        if(!(sender instanceof Player))
            return true;
        if(sender == null)
            return true;
        
        Player p = (Player) sender;
        //Declare Block Command
        if((cmd.getName().equalsIgnoreCase("block"))) {
            //Permission Check
            if (sender.hasPermission("ingotblock.block")) {
                //Check if players hand = air
                if(p.getInventory ().getItemInHand ().getType().equals (Material.AIR)) {
                    // An empty hand cannot be converted, so it gets the same Invalid-Command
                    // message as an item that is not in the map.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',
                        Main.getInstance().getConfig().getString("Messages.Block.Invalid-Command"))));
                    return true;
                //If the item is an ingot & in ingot list
                } else if (Main.getIngots().containsKey(p.getItemInHand().getType())) {
                    // Only the held item's type decides the conversion, but every slot holding
                    // that type is counted and converted.
                    Material m = p.getItemInHand().getType();   //ingot used in command
                    int amount = 0;     //set the amount inside the inventory
                    int counter = 0;    //set counter for inventory check
                    //Check if the players inventory is full or not
                    try {
                        //look in all slots
                        for (int i = 0; i <= 35; i++) { 
                            //store current slot
                            ItemStack slot = p.getInventory().getItem(i); 
                            //if slot is empty add to empty slots
                            if (slot == null) { 
                                // Counts empty slots in the 36 storage slots, 0 to 35; armor and
                                // offhand slots are not counted.
                                counter++;
                            //if found amount target mat add that to the total amount
                            } else if (slot.getType() == m) { 
                                // Sums the whole stack across all matching slots. Example: 64 + 20
                                // iron ingots gives amount = 84.
                                amount += p.getInventory().getItem(i).getAmount(); 
                            }//End If/Else    
                        }//End For i    

                        //Stop if there are too few ingots for a block (quartz needs 4, the rest 9)
                        if((amount <= 8) && (m == Material.QUARTZ ? amount <= 3 : true)) {

                            //Compile Message to String
                            final String sendmsg = ChatColor.translateAlternateColorCodes('&',
                                Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',
                                Main.getInstance().getConfig().getString ("Messages.Invalid-Amount")));
                            //Send Message
                            sender.sendMessage (sendmsg);
                            return true;
                        //Continue if the check is passed
                        } 

                        // Number of blocks the ingots make. Example: 84 / 9 = 9 blocks, leaving 84
                        // % 9 = 3 ingots.
                        int total = amount / 9;     //amount divided by 9, total amount needed
                        // Quartz packs 4 to 1. Example: 10 quartz gives 2 blocks with 2 left over.
                        int total2 = amount / 4;    //amount divided by 4, total amount needed for quartz
                        // Adds 64 to the count of empty slots; it does not multiply them, so this
                        // differs from the check in /ingot.
                        counter = counter + 64;    //empty slots plus 64
                        //if the amount of blocks to create >= the counter
                        if (total >= counter) {
                            //Compile Message to String
                            final String sendmsg = ChatColor.translateAlternateColorCodes('&',
                                Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',
                                Main.getInstance().getConfig().getString ("Messages.Full-Inventory")));
                            //Send Message
                            sender.sendMessage (sendmsg);
                            return true;
                        
                        }//End If
                            
                        //General Setup
                        int remainder = amount % 9;     //remainder Var. when ingot amount isn't equal to block
                        // Calculated before the removal below, because remove clears every stack
                        // of m and the leftover has to be handed back afterwards.
                        int remainder2 = amount % 4;    //remainder2 Var. when ingot amount isn't equal to block

                        //Removing Materials
                        p.getInventory().remove(m); //Remove m (ingot) from inventory

                        //Adding Items to inventory
                        if(m == Material.QUARTZ) {
                            // The quartz branch uses the /4 totals; every other item uses the /9
                            // totals.
                            p.getInventory().addItem(new ItemStack (Main.getIngots().get(m), total2));  //Add specified item to inventory
                            // A leftover of 0 is not handed back, so no empty stack takes a slot.
                            if (remainder2 > 0)
                                p.getInventory ().addItem (new ItemStack (m , remainder2));                //Returns specified item remainder to inventory
                            
                        } else {
                            // addItem may not fit everything; any part that does not fit is
                            // returned by the call, and nothing here uses that return.
                            p.getInventory().addItem (new ItemStack (Main.getIngots ().get(m), total));  //Add specified item to inventory
                            if (remainder > 0)
                                p.getInventory().addItem (new ItemStack (m , remainder));                   //Returns specified item remainder to inventory
                            
                        }//End If/Else
                        
                        //Sending Player Message
                        //Compile Message to String
                        final String sendmsg = ChatColor.translateAlternateColorCodes('&',
                            Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',
                            Main.getInstance().getConfig().getString ("Messages.Block.Success")));
                        //Send Message
                        sender.sendMessage(sendmsg);

                        //Return True
                        return true;
                        //End Path
                        
                    } catch(Exception e) {
                        //Compile Error Msg for Messages Class and store
                        final String msg = " Error with command /block, performed by player: " + p.getName() + ", Error returned: \n" + e.getMessage();
                        // Logs the full error for the server owner; the player only sees the short
                        // configured error text.
                        Messages.severe (msg);
                        sender.sendMessage (ChatColor.translateAlternateColorCodes ('&', Main.getInstance().getConfig().getString("Messages.Prefix") + Messages.Error));
                    }
                //If not an ingot
                } else {
                    //Compile Message to String
                    final String sendmsg = ChatColor.translateAlternateColorCodes('&',
                        Main.getInstance().getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',
                        Main.getInstance().getConfig().getString ("Messages.Block.Invalid-Command")));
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

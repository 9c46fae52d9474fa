// Stand-in for the Bukkit API: a player, with its own inventory, its permission nodes and the
// messages it was sent.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<String>();
    private final List<String> messages = new ArrayList<String>();
    private boolean op;

    public Player(String name) {this.name = name;}

    @Override
    public String getName() {return name;}

    /** The same for the same name every time, so a player's data outlives a restart. */
    public UUID getUniqueId() {return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));}

    public void setOp(boolean op) {this.op = op;}

    public void addPermission(String node) {permissions.add(node);}

    @Override
    public boolean hasPermission(String node) {return op || permissions.contains(node);}

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages() {return messages;}

    public PlayerInventory getInventory() {return inventory;}

    public ItemStack getItemInHand() {return inventory.getItemInHand();}
}

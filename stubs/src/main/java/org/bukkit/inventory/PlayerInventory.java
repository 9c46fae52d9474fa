// Stand-in for the Bukkit API: a player's 36 storage slots, one of them held.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] items = new ItemStack[36];
    private int held;

    /** Null for an empty slot; a stack turned into AIR leaves its slot empty. */
    public ItemStack getItem(int slot) {
        if (items[slot] != null && items[slot].getType() == Material.AIR)
            items[slot] = null;
        return items[slot];
    }

    /**
     * Takes any slot, unlike Bukkit, which throws outside 0 to 8.
     */
    public void setHeldItemSlot(int slot) {held = slot;}

    /** The held slot's stack, or a stack of AIR when that slot is empty. */
    public ItemStack getItemInHand() {
        return getItem(held) == null ? new ItemStack(Material.AIR, 0) : items[held];
    }

    /** The server's part when a placement goes through: the held stack loses one item. */
    public void useItemInHand() {
        items[held].setAmount(items[held].getAmount() - 1);
        if (items[held].getAmount() <= 0)
            items[held] = null;
    }

    /** Empties every slot that holds this material. */
    public void remove(Material type) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].getType() == type)
                items[i] = null;
        }
    }

    /**
     * Tops up stacks of the same type, then fills empty slots; a stack of 0 takes a slot as it is.
     * Returns what did not fit, keyed by the argument's index.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int s = 0; s < stacks.length; s++) {
            Material type = stacks[s].getType();
            int max = type.getMaxStackSize();
            int amount = stacks[s].getAmount();
            for (ItemStack item : items) {
                if (amount > 0 && item != null && item.getType() == type && item.getAmount() < max) {
                    int moved = Math.min(amount, max - item.getAmount());
                    item.setAmount(item.getAmount() + moved);
                    amount -= moved;
                }
            }
            for (int i = 0; i < items.length && (amount > 0 || stacks[s].getAmount() == 0); i++) {
                if (getItem(i) == null) {
                    items[i] = new ItemStack(type, Math.min(amount, max));
                    amount -= items[i].getAmount();
                    if (amount == 0)
                        break;
                }
            }
            if (amount > 0)
                left.put(s, new ItemStack(type, amount));
        }
        return left;
    }
}

/*
 * Checks the block command, which packs the held item into blocks. Ingots and quartz are packed
 * from every stack of that type, with the remainder kept. Too few items, an empty hand, an
 * unconvertible item or a missing permission each get their config message, and the items stay in
 * place. Results are read as "TYPE xN" slot strings and the last chat line.
 */
package me.belvaTo.Command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.belvaTo.ServerTest;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

public class BlockTest extends ServerTest {

    @Test
    void packsEveryStackOfTheHeldItem() {
        // addItem splits 70 ingots into 64 in slot 0 and 6 in slot 1. Both stacks count, so 70
        // gives 7 nine-ingot blocks (63) with 7 ingots left, and slot 2 ends empty.
        Player iron = holding("Iron", "ingotblock.block", Material.IRON_INGOT, 70);
        server.command(iron, "block");
        assertEquals(message("Messages.Block.Success"), lastMessage(iron));
        assertEquals("IRON_BLOCK x7", slot(iron, 0));
        assertEquals("IRON_INGOT x7", slot(iron, 1));
        assertEquals("empty", slot(iron, 2));

        // Quartz packs four to a block, so 10 gives 2 blocks and 2 left over.
        Player quartz = holding("Quartz", "ingotblock.block", Material.QUARTZ, 10);
        server.command(quartz, "block");
        assertEquals("QUARTZ_BLOCK x2", slot(quartz, 0));
        assertEquals("QUARTZ x2", slot(quartz, 1));
    }

    @Test
    void refusesTooFewItems() {
        Player iron = holding("Iron", "ingotblock.block", Material.IRON_INGOT, 8);
        server.command(iron, "block");
        assertEquals(message("Messages.Invalid-Amount"), lastMessage(iron));
        assertEquals("IRON_INGOT x8", slot(iron, 0));

        iron.getInventory().remove(Material.IRON_INGOT);
        iron.getInventory().addItem(new ItemStack(Material.QUARTZ, 3));
        server.command(iron, "block");
        assertEquals(message("Messages.Invalid-Amount"), lastMessage(iron));
        assertEquals("QUARTZ x3", slot(iron, 0));
    }

    @Test
    void refusesAnEmptyHandAndAnItemNotInTheMap() {
        Player empty = player("Empty", "ingotblock.block");
        server.command(empty, "block");
        assertEquals(message("Messages.Block.Invalid-Command"), lastMessage(empty));

        Player ore = holding("Ore", "ingotblock.block", Material.IRON_ORE, 20);
        server.command(ore, "block");
        assertEquals(message("Messages.Block.Invalid-Command"), lastMessage(ore));
        assertEquals("IRON_ORE x20", slot(ore, 0));
    }

    @Test
    void refusesAPlayerWithoutThePermission() {
        // The 18 ingots would make 2 blocks, so the unchanged slot shows the permission check
        // comes before any packing.
        Player player = holding("Iron", "ingotblock.ingot", Material.IRON_INGOT, 18);
        server.command(player, "block");
        assertEquals(message("Messages.Permission"), lastMessage(player));
        assertEquals("IRON_INGOT x18", slot(player, 0));
    }
}

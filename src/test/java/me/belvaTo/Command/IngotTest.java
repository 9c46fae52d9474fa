/*
 * Checks the ingot command, which unpacks held blocks: a gold block gives nine ingots and a quartz
 * block four quartz. An item with no unpacking and an inventory without room each get their config
 * message, and the blocks stay.
 */
package me.belvaTo.Command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.belvaTo.ServerTest;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

public class IngotTest extends ServerTest {

    @Test
    void unpacksTheHeldBlocks() {
        Player gold = holding("Gold", "ingotblock.ingot", Material.GOLD_BLOCK, 3);
        server.command(gold, "ingot");
        assertEquals(message("Messages.Ingot.Success"), lastMessage(gold));
        assertEquals("GOLD_INGOT x27", slot(gold, 0));

        Player quartz = holding("Quartz", "ingotblock.ingot", Material.QUARTZ_BLOCK, 1);
        server.command(quartz, "ingot");
        assertEquals("QUARTZ x4", slot(quartz, 0));
    }

    @Test
    void refusesAnItemNotInTheMapAndAFullInventory() {
        Player player = holding("Ore", "ingotblock.ingot", Material.IRON_ORE, 1);
        server.command(player, "ingot");
        assertEquals(message("Messages.Ingot.Invalid-Command"), lastMessage(player));

        player.getInventory().remove(Material.IRON_ORE);
        // The 35 stacks of 64 coal fill every slot after the gold block in slot 0, so the unpacked
        // ingots have nowhere to go.
        player.getInventory().addItem(new ItemStack(Material.GOLD_BLOCK, 1), new ItemStack(Material.COAL, 35 * 64));
        server.command(player, "ingot");
        assertEquals(message("Messages.Full-Inventory"), lastMessage(player));
        assertEquals("GOLD_BLOCK x1", slot(player, 0));
    }
}

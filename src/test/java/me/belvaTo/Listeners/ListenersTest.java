/*
 * Checks the listeners through events fired by the test server. Joining writes a Playerdata file
 * with the name and a zero per ore, and breaking an ore raises its count. A stack of nothing
 * cannot be placed. Counts are read back from the file, so they show what was saved.
 */
package me.belvaTo.Listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.belvaTo.ServerTest;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.Server;

public class ListenersTest extends ServerTest {

    private static final String[] ORES = {"COAL_ORE", "IRON_ORE", "LAPIS_ORE", "REDSTONE_ORE", "GOLD_ORE", "DIAMOND_ORE", "EMERALD_ORE"};

    /**
     * Reads the file fresh on each call; its name is the UUID that Player derives from the name,
     * so it stays the same across servers.
     */
    private YamlConfiguration dataFile(Player player) throws Exception {
        YamlConfiguration data = new YamlConfiguration();
        data.load(new File(folder, "plugins/IngotBlock/Playerdata/" + player.getUniqueId() + ".yml"));
        return data;
    }

    @Test
    void joinWritesAZeroForEachOreAndTheCountsOutliveARestart() throws Exception {
        Player steve = player("Steve");
        YamlConfiguration data = dataFile(steve);
        assertEquals("Steve", data.getString("Player.Name"));
        for (String ore : ORES)
            assertEquals("0", data.getString("Materials." + ore), ore);

        server.breakBlock(steve, Material.DIAMOND_ORE);
        // A new Server over the same folder acts as a restart. Steve rejoins under the same UUID,
        // so the second break lands in the same file, which then holds 2.
        server.stop();
        server = new Server(folder);
        server.breakBlock(server.join("Steve"), Material.DIAMOND_ORE);
        assertEquals(2, dataFile(steve).getInt("Materials.DIAMOND_ORE"));
    }

    @Test
    void breakingCountsOresOnly() throws Exception {
        Player steve = player("Steve");
        server.breakBlock(steve, Material.REDSTONE_ORE);
        server.breakBlock(steve, Material.REDSTONE_ORE);
        server.breakBlock(steve, Material.IRON_BLOCK);
        YamlConfiguration data = dataFile(steve);
        for (String ore : ORES)
            assertEquals(ore.equals("REDSTONE_ORE") ? 2 : 0, data.getInt("Materials." + ore), ore);
    }

    @Test
    void placingAnEmptyStackIsRefused() {
        // addItem puts the 0-amount stack into slot 0 as it is, so it is the held item; once the
        // placement is refused, the hand reads as AIR.
        Player steve = holding("Steve", "ingotblock.block", Material.IRON_INGOT, 0);
        assertFalse(server.place(steve));
        assertEquals(Material.AIR, steve.getItemInHand().getType());
        assertEquals(message("Messages.NoPlacement"), lastMessage(steve));

        // Slot 0 is free again, so the two blocks land there and the placement uses one.
        steve.getInventory().addItem(new ItemStack(Material.IRON_BLOCK, 2));
        assertTrue(server.place(steve));
        assertEquals("IRON_BLOCK x1", slot(steve, 0));
    }
}

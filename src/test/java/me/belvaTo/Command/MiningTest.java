/*
 * Checks the mining command against ore counts built up by breaking blocks. Alone it lists the
 * sender's count for each of seven ores. With coal it ranks all players by that ore, which needs
 * ingotblock.mining.scoreboard.
 */
package me.belvaTo.Command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import me.belvaTo.ServerTest;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

public class MiningTest extends ServerTest {

    @Test
    void showsThePlayersCounts() {
        Player steve = player("Steve", "ingotblock.mining");
        server.breakBlock(steve, Material.REDSTONE_ORE);
        server.breakBlock(steve, Material.REDSTONE_ORE);
        server.breakBlock(steve, Material.COAL_ORE);
        server.command(steve, "mining");
        assertEquals(List.of("§6§m---------------------------", "  §7[§bIngotBlock§7]", "§7 - Coal: 1", "§7 - Iron: 0", "§7 - Lapis: 0",
                "§7 - Redstone: 2", "§7 - Gold: 0", "§7 - Diamond: 0", "§7 - Emerald: 0", "§6§m---------------------------"), steve.getMessages());
    }

    @Test
    void coalRanksThePlayersOrRefusesWithoutThePermission() {
        Player alex = player("Alex", "ingotblock.mining.scoreboard");
        // Steve has no permission nodes, yet his breaks still count toward the ranking.
        Player steve = player("Steve");
        server.breakBlock(alex, Material.COAL_ORE);
        server.breakBlock(steve, Material.COAL_ORE);
        server.breakBlock(steve, Material.COAL_ORE);
        server.command(alex, "mining coal");
        // The last 8 lines are the board: Steve with 2 ranks above Alex with 1, and ranks 3 to 5
        // stay blank, the fifth with a trailing space.
        List<String> board = alex.getMessages().subList(alex.getMessages().size() - 8, alex.getMessages().size());
        assertEquals(List.of("§6§m---------------------------", "  §7[§bCoal Scoreboard§7]", "  §71. Steve: 2", "  §72. Alex: 1",
                "  §73.", "  §74.", "  §75. ", "§6§m---------------------------"), board);

        server.command(steve, "mining coal");
        assertEquals(message("Messages.Permission"), lastMessage(steve));
    }
}

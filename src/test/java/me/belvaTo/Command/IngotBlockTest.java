/*
 * Checks the ingotblock command: alone it sends eight help lines, and with reload it rereads
 * config.yml from the data folder.
 */
package me.belvaTo.Command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import me.belvaTo.ServerTest;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

public class IngotBlockTest extends ServerTest {

    @Test
    void showsTheHelp() {
        Player player = player("Helped", "ingotblock.help");
        server.command(player, "ingotblock");
        assertEquals(8, player.getMessages().size());
        assertTrue(player.getMessages().contains("    §7- /ingotblock reload"));
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        Path config = folder.toPath().resolve("plugins/IngotBlock/config.yml");
        // The edit is made only to the file on disk, so the changed prefix in the reply proves
        // reload reads the file again.
        Files.writeString(config, Files.readString(config).replace("&bIngotBlock", "&aEdited"));
        Player player = player("Admin", "ingotblock.reload");
        server.command(player, "ingotblock reload");
        assertEquals("§7[§aEdited§7]§d Reloaded", lastMessage(player));
    }
}

/*
 * Checks what enabling leaves behind: config.yml written to the data folder with the bundled
 * defaults, and an executor set on each of the four commands that plugin.yml declares.
 */
package me.belvaTo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

public class MainTest extends ServerTest {

    @Test
    void enableWritesTheDefaultConfigAndSetsEachCommand() throws Exception {
        YamlConfiguration written = new YamlConfiguration();
        written.load(new File(folder, "plugins/IngotBlock/config.yml"));
        assertEquals("&7[&bIngotBlock&7]", written.getString("Messages.Prefix"));
        assertEquals("&a Your blocks were unpacked.", written.getString("Messages.Ingot.Success"));
        for (String command : new String[] {"ingot", "block", "ingotblock", "mining"})
            assertNotNull(Main.getInstance().getCommand(command).getExecutor(), command);
    }
}

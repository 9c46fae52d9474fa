package me.belvaTo;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

/**
 * Starts the stand-in server in a fresh folder with Main loaded from plugin.yml, as a server would.
 */
public abstract class ServerTest {

    /**
     * A fresh folder for each test, so config.yml and the player files start absent.
     */
    @TempDir
    protected File folder;
    protected Server server;

    @BeforeEach
    void start() throws Exception {
        // Each server stands for a new JVM, which starts with no cached player data.
        Main.playerDataMap.clear();
        server = new Server(folder);
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    /**
     * The join event fires before the nodes are added.
     */
    protected Player player(String name, String... nodes) {
        Player player = server.join(name);
        for (String node : nodes)
            player.addPermission(node);
        return player;
    }

    /**
     * The stack lands in the first free slot, slot 0, which is the held slot. Even a stack of 0
     * takes it.
     */
    protected Player holding(String name, String node, Material type, int amount) {
        Player player = player(name, node);
        player.getInventory().addItem(new ItemStack(type, amount));
        return player;
    }

    /** The prefixed config message that the commands send. */
    protected String message(String key) {
        // Reads the live config, so a reload or an edit changes what the tests expect.
        return ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Prefix") + Main.getInstance().getConfig().getString(key));
    }

    protected String lastMessage(Player player) {
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    protected String slot(Player player, int slot) {
        ItemStack item = player.getInventory().getItem(slot);
        return item == null ? "empty" : item.getType() + " x" + item.getAmount();
    }
}

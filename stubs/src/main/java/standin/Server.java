// Stand-in for a Minecraft server: it loads the one plug-in on its class path as a server would,
// lets players join, type commands, break and place blocks, and reads those as console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final JavaPlugin plugin;

    /** Reads plugin.yml from the class path, creates its main class and enables it, in plugins/<name> under the folder. */
    public Server(File folder) throws Exception {
        Bukkit.setServer(this);
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Map<String, Command> commands = new HashMap<String, Command>();
        Object declared = description.get("commands");
        if (declared instanceof Map)
            ((Map<?, ?>) declared).keySet().forEach(command -> commands.put((String) command, new Command((String) command)));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(folder, "plugins/" + name), commands);
        pluginManager.enablePlugin(plugin);
    }

    public PluginManager getPluginManager() {return pluginManager;}

    /** The player of that name, the same one each time, after a PlayerJoinEvent. */
    public Player join(String name) {
        Player player = players.computeIfAbsent(name, Player::new);
        // The event fires on every call, even for a player already joined, and the same Player
        // comes back. On a real server the event fires once per login, with a new Player object
        // each time.
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** A line typed after '/': the executor set on that command gets it. */
    public void command(Player player, String line) {
        String[] words = line.trim().split("\\s+");
        Command command = plugin.getCommand(words[0].toLowerCase());
        if (command == null)
            player.sendMessage("Unknown command: " + words[0]);
        else
            command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void breakBlock(Player player, Material type) {
        // Only the event fires: no block is removed or dropped, and this event has no cancel flag,
        // unlike Bukkit's BlockBreakEvent.
        pluginManager.callEvent(new BlockBreakEvent(new Block(type), player));
    }

    /** Places the held item; true when no listener cancelled it, and then one item is used. */
    public boolean place(Player player) {
        ItemStack hand = player.getItemInHand();
        if (hand.getType() == Material.AIR)
            return false;
        BlockPlaceEvent event = new BlockPlaceEvent(player, hand);
        pluginManager.callEvent(event);
        if (event.isCancelled())
            return false;
        player.getInventory().useItemInHand();
        return true;
    }

    public void stop() {
        pluginManager.disablePlugin(plugin);
    }

    /** Starts in the current folder and reads console lines until 'stop' or the end of input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            try {
                server.console(line.trim().split("\\s+"));
            } catch (IllegalArgumentException e) {
                System.out.println("Cannot read '" + line.trim() + "': " + e.getMessage());
            }
        }
        server.stop();
    }

    private void console(String[] words) {
        switch (words[0]) {
            case "":
                break;
            case "join":
                join(word(words, 1, "player"));
                break;
            case "op":
                player(words).setOp(true);
                break;
            case "give":
                player(words).getInventory().addItem(new ItemStack(material(words), number(words, 3, "amount")));
                break;
            case "hold":
                int slot = number(words, 2, "slot");
                if (slot < 0 || slot > 8)
                    throw new IllegalArgumentException("the slot is 0 to 8");
                player(words).getInventory().setHeldItemSlot(slot);
                break;
            case "inv":
                Player owner = player(words);
                for (int i = 0; i < 36; i++) {
                    ItemStack item = owner.getInventory().getItem(i);
                    if (item != null)
                        System.out.println(i + ": " + item.getType() + " x" + item.getAmount());
                }
                break;
            case "break":
                breakBlock(player(words), material(words));
                break;
            case "place":
                Player placer = player(words);
                Material held = placer.getItemInHand().getType();
                if (place(placer))
                    System.out.println(placer.getName() + " placed " + held);
                break;
            default:
                if (words.length < 2 || !words[1].startsWith("/"))
                    throw new IllegalArgumentException("unknown word " + words[0]);
                command(player(words[0]), String.join(" ", Arrays.copyOfRange(words, 1, words.length)).substring(1));
        }
    }

    private static String word(String[] words, int index, String what) {
        if (index >= words.length)
            throw new IllegalArgumentException("missing " + what);
        return words[index];
    }

    private Player player(String[] words) {
        return player(word(words, 1, "player"));
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null)
            throw new IllegalArgumentException("unknown player " + name);
        return player;
    }

    private static Material material(String[] words) {
        String name = word(words, 2, "material");
        try {
            return Material.valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("unknown material " + name);
        }
    }

    private static int number(String[] words, int index, String what) {
        String number = word(words, index, what);
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + number);
        }
    }
}

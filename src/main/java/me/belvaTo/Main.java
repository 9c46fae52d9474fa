/*
 * Plugin entry point. onEnable sets the static instance, registers the listeners and the four
 * command executors, writes the default config, and then fills two material lookup tables. The
 * Block and Ingot commands use these tables to decide what an item in hand turns into. The Mining
 * command reads playerDataMap, which playerDataload fills with one PlayerData per player. Any code
 * that calls getInstance needs onEnable to have run first.
 */
package me.belvaTo;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import me.belvaTo.Command.Block;
import me.belvaTo.Command.Ingot;
import me.belvaTo.Command.IngotBlock;
import me.belvaTo.Command.Mining;
import me.belvaTo.Files.PlayerData;
import me.belvaTo.Listeners.BlockMine;
import me.belvaTo.Listeners.BlockPlace;
import me.belvaTo.Listeners.PlayerJoin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    
    //Instance
    private static Main instance;
    
    /**
     * Returns null until onEnable has assigned the instance.
     */
    public static Main getInstance () {return instance;}
    //______________________________________________________________________________________________________
    //Blocks & Ingots Lists_____________________________________________________________________________
    private static HashMap<Material, Material> blocks = new HashMap<Material, Material>();
    /**
     * Returns the live map, not a copy, so any change a caller makes is seen by every command.
     * Keys are the compressed form, and each value is what one key item breaks into.
     */
    public static HashMap<Material, Material> getBlocks() {return blocks;}
    
    private static HashMap<Material, Material> ingots = new HashMap<Material, Material>();
    /**
     * The reverse of blocks: each key is the loose item and its value is what it compresses into.
     */
    public static HashMap<Material, Material> getIngots() {return ingots;}
    //______________________________________________________________________________________________________
    //Functions
    
    //For Player Mining Stats
    public static HashMap<Player, PlayerData> playerDataMap = new HashMap<Player, PlayerData>();
    
    /**
     * Builds the path <plugin data folder>/Playerdata/<uuid>.yml. The plugin is looked up by the
     * name "IngotBlock", so that name has to match the one the plugin is registered under.
     */
    public static void playerDataload(String playername, UUID playeruuid, Player player) {
        File dir = new File(Bukkit.getPluginManager().getPlugin ("IngotBlock").getDataFolder() + "/Playerdata");
        if (!dir.exists())
            dir.mkdir();
        
        File file = new File(dir, playeruuid + ".yml");
        PlayerData playerdata = new PlayerData(file, playername, playeruuid);
        // A failed load throws, so the map never gets an entry that did not load.
        if (!playerdata.load())
            throw new IllegalStateException("The player data file for player " + playername + "was not loaded!");
        
        // The key is the Player object, so putting a second entry for the same Player replaces the
        // first.
        playerDataMap.put(player, playerdata);
        
    }//Player Data
    
    //When the plugin is enabled
    @Override
    public void onEnable() {   
        //______________________________________________________________________________________________________
        //Set Instance |_____________________________________________________________________________________
        instance = this;
        //______________________________________________________________________________________________________
        //Registering Listeners |______________________________________________________________________________
        getLogger().severe(" - Registering Listeners...");
        
        // Registers this class as well as the three separate listener classes.
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(new BlockMine(), this);
        getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
        getServer().getPluginManager().registerEvents(new BlockPlace(), this);
        //______________________________________________________________________________________________________
        //Registering Commands |_______________________________________________________________________________
        getLogger().severe(" - Registering Commands...");
        
        // getCommand returns null for a command that plugin.yml does not declare, and then
        // setExecutor throws.
        this.getCommand("ingot").setExecutor(new Ingot ());
        this.getCommand("block").setExecutor(new Block ());
        this.getCommand("ingotblock").setExecutor(new IngotBlock ());
        this.getCommand("mining").setExecutor(new Mining ());
        //______________________________________________________________________________________________________
        //Loading Config |_____________________________________________________________________________________
        getLogger().severe(" - Loading Config");
        // Copies the defaults into the live config and saves them, so message keys such as
        // Messages.Prefix can be read even when the saved file lacks them.
        getConfig().options().copyDefaults(true);
        saveConfig();
        //______________________________________________________________________________________________________
        //Adding Data to Lists |_____________________________________________________________________________
        blocks.put (Material.SLIME_BLOCK, Material.SLIME_BALL);
        blocks.put (Material.COAL_BLOCK, Material.COAL);
        blocks.put (Material.IRON_BLOCK, Material.IRON_INGOT);
        // Ingots are listed as keys here as well, so under /ingot an iron ingot breaks into
        // nuggets. Iron ingot also appears as a block value, so it works at both levels.
        blocks.put (Material.IRON_INGOT, Material.IRON_NUGGET);
        blocks.put (Material.LAPIS_BLOCK, Material.LAPIS_LAZULI);
        blocks.put (Material.REDSTONE_BLOCK, Material.REDSTONE);
        blocks.put (Material.GOLD_BLOCK, Material.GOLD_INGOT);
        blocks.put (Material.GOLD_INGOT, Material.GOLD_NUGGET);
        blocks.put (Material.DIAMOND_BLOCK, Material.DIAMOND);
        blocks.put (Material.EMERALD_BLOCK, Material.EMERALD);
        // Quartz is the only pair that Block and Ingot treat at 4 to 1; every other pair is 9 to
        // 1.
        blocks.put (Material.QUARTZ_BLOCK, Material.QUARTZ);
        
        // Each entry reverses one blocks entry. A new material needs a pair in both maps, or only
        // one of the two commands will accept it.
        ingots.put (Material.SLIME_BALL, Material.SLIME_BLOCK);
        ingots.put (Material.COAL, Material.COAL_BLOCK);
        ingots.put (Material.IRON_INGOT, Material.IRON_BLOCK);
        ingots.put (Material.IRON_NUGGET, Material.IRON_INGOT);
        ingots.put (Material.LAPIS_LAZULI, Material.LAPIS_BLOCK);
        ingots.put (Material.REDSTONE, Material.REDSTONE_BLOCK);
        ingots.put (Material.GOLD_INGOT, Material.GOLD_BLOCK);
        ingots.put (Material.GOLD_NUGGET, Material.GOLD_INGOT);
        ingots.put (Material.DIAMOND, Material.DIAMOND_BLOCK);
        ingots.put (Material.EMERALD, Material.EMERALD_BLOCK);
        ingots.put (Material.QUARTZ, Material.QUARTZ_BLOCK);
        //______________________________________________________________________________________________________
        //Plugin Enabled |_____________________________________________________________________________________
        getLogger().severe(" Plugin Enabled");
    }
    
    //When Plugin disabled
    @Override
    public void onDisable() {
        // Saves the in-memory config, including any defaults copied in at enable.
        saveConfig ();
        
        getLogger().info(" Plugin has been disabled");
        getServer().getPluginManager().disablePlugin(this);
    }
    
}

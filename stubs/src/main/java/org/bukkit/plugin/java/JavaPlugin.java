// Stand-in for the Bukkit API: the base of a plug-in, given its name, data folder and commands by
// the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

import standin.Server;

public abstract class JavaPlugin {
    private Server server;
    private String name;
    private File dataFolder;
    private Map<String, Command> commands;
    private YamlConfiguration config;

    public void init(Server server, String name, File dataFolder, Map<String, Command> commands) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable() {}

    public void onDisable() {}

    public String getName() {return name;}

    public Server getServer() {return server;}

    public File getDataFolder() {return dataFolder;}

    public Logger getLogger() {return Logger.getLogger(name);}

    /** The command that plugin.yml declares under this name, else null. */
    public Command getCommand(String name) {return commands.get(name);}

    /** The data folder's config.yml, with the config.yml bundled in the plug-in as its defaults. */
    public YamlConfiguration getConfig() {
        if (config == null)
            reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = new YamlConfiguration();
        File file = new File(dataFolder, "config.yml");
        // Without a bundled config.yml this throws, unlike Bukkit, which then sets no defaults.
        try (Reader bundled = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("config.yml"), StandardCharsets.UTF_8)) {
            YamlConfiguration defaults = new YamlConfiguration();
            defaults.load(bundled);
            config.setDefaults(defaults);
            if (file.exists())
                config.load(file);
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not load " + file, e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save the config to " + dataFolder, e);
        }
    }
}

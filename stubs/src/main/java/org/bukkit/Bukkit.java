// Stand-in for the Bukkit API: the static door to the running stand-in server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

import standin.Server;

public final class Bukkit {
    private static Server server;

    public static void setServer(Server running) {server = running;}

    public static PluginManager getPluginManager() {return server.getPluginManager();}
}

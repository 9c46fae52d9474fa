/*
 * Static helpers that put a fixed tag in front of console log lines at three levels, plus a red
 * chat text shown to players when an internal error occurs.
 */
package me.belvaTo.Files;

import java.util.logging.Logger;

import org.bukkit.ChatColor;

public class Messages {
	private static final Logger log = Logger.getLogger("Minecraft");
	private static final String consolePrefix = "[IngotBlock]";

	public static void severe(String msg)
	{
		log.severe(consolePrefix + msg);
	}

	public static void info(String msg)
	{
		log.info(consolePrefix + msg);
	}
	
	public static void warn(String msg)
	{
		log.warning(consolePrefix + msg);
	}
	
	public static String Error = ChatColor.RED + " Internal Error has occured! Please contect an Administrator"; 
}

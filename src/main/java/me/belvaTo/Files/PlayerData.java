/*
 * Keeps one player's name and ore counts in a YAML file, creating the file and filling it with
 * zeroed counts on first load. Every setter writes straight to disk, so the file matches memory
 * after each change. Call load first; until then, getters read an empty config and return defaults
 * such as 0.
 */
package me.belvaTo.Files;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerData {
	
	static String DATE_FORMAT_NOW = "MM-dd-yyyy HH:mm:ss";
	private YamlConfiguration Playerdata = new YamlConfiguration();
	private File Playerdatafile;
	private String playername;
	private UUID playeruuid;

	public PlayerData(File Playerdatafile, String playername, UUID playeruuid)
	{
		this.Playerdatafile = Playerdatafile;
		this.playername = playername;
		this.playeruuid = playeruuid;
	}
	
	
	public boolean load()
	{	
		try {
			// Defaults are written before the load below, so the new empty file is read back
			// holding the zeroed counts rather than nothing.
			if (!Playerdatafile.exists())
			{
				Playerdatafile.createNewFile();
				Messages.info(" New playerdata file created for " + playername + " Their UUID is: " + this.playeruuid + " at " + getTimestamp());
				loaddefaults();
			}
			
			Playerdata.load(Playerdatafile);
			save();
			return true;
		} 
		catch (Exception e)
		{
			Messages.severe(" Playerdata file for player " + playername + "failed to load. Error returned: \n" + e.getMessage());
			return false;
		}
	}
	
	
	public boolean save()
	{
		try {
			Playerdata.save(Playerdatafile);
		} catch (Exception e) {
			Messages.severe(" Playerdata file for player " + playername + "failed to save. Error returned: \n" + e.getMessage());
		}
		return true;
	}
	
	
	/**
	 * Formats the current local time as month-day-year with a 24-hour clock; it is used only in
	 * the new-file log line.
	 */
	private static String getTimestamp() 
	{
	    Calendar cal = Calendar.getInstance();
	    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
	    return sdf.format(cal.getTime());
	}
		
	public void loaddefaults()
	{
		Playerdata.set("Player.Name", playername);
		Playerdata.set("Materials.COAL_ORE", 0);
		Playerdata.set("Materials.IRON_ORE", 0);
		Playerdata.set("Materials.LAPIS_ORE", 0);
		Playerdata.set("Materials.REDSTONE_ORE", 0);
		Playerdata.set("Materials.GOLD_ORE", 0);
		Playerdata.set("Materials.DIAMOND_ORE", 0);
		Playerdata.set("Materials.EMERALD_ORE", 0);
		Playerdata.options().copyDefaults(true);
		save();
	}
	
	public String getString(String path)
	{
		return Playerdata.getString(path);
	}
	
	public void setString(String path, String value)
	{
		Playerdata.set(path, value);
		save();
	}
	
	/**
	 * Bukkit returns 0 for a missing path, so a counter that is not in the file reads as zero.
	 */
	public int getInt(String path)
	{
		return Playerdata.getInt(path);
	}
	
	public void setInt(String path, int value)
	{
		Playerdata.set(path, value);
		save();
	}
}

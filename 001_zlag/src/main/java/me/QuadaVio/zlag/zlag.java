/*
 * A Bukkit plugin that logs when it is enabled and disabled, and answers five commands by matching
 * the typed label without regard to case. The lag, reload and stop labels hand their work to other
 * server commands run as the same sender, and broadcast a gold message. The two help labels only
 * reply to the sender.
 */
package me.QuadaVio.zlag;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class zlag extends JavaPlugin  
{

/**
 * getLogger returns the same shared instance for every lookup of this name.
 */
public final Logger logger = Logger.getLogger("Minecraft");
public static zlag plugin;

	public void onDisable() 
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info("[ZLag] Made by: ExampleDev");
		logger.info(pdfFile.getName() + " Has Been Disabled!");	
	} 

	public void onEnable() 
	{
		PluginDescriptionFile pdfFile = this.getDescription();
    	logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion()+ " Has Been Enabled!" );
    	logger.info("[ZLag] Made by: ExampleDev");
    //Prints out version and that it was enabled
	} 	

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	{
		// commandLabel is the alias the sender typed, so a registered alias that is not one of
		// these strings falls through to false.
		if (commandLabel.equalsIgnoreCase("ZLag"))
		{
			// Dispatch results are ignored, so the broadcast goes out even if either command fails
			// or does not exist.
			Bukkit.dispatchCommand(sender,"stoplag");
			Bukkit.dispatchCommand(sender,"stoplag -c");
			Bukkit.broadcastMessage(ChatColor.GOLD + "[ZLag] Lag Cleared.");
			return true;
		}
		
		if (commandLabel.equalsIgnoreCase("ZReload"))
		{
			// Broadcast before dispatching, so players see it before the reload runs.
			Bukkit.broadcastMessage(ChatColor.GOLD + "[ZLag] Reloading!");
			Bukkit.dispatchCommand(sender,"Reload");
			return true;
		}
		
		if (commandLabel.equalsIgnoreCase("ZStop"))
		{
			// Broadcast first, because the server shuts down once Stop runs.
			Bukkit.broadcastMessage(ChatColor.GOLD + "[ZLag] Stopping!");
			Bukkit.dispatchCommand(sender,"Stop");
			return true;
		}
			
		if (commandLabel.equalsIgnoreCase("ZHelp"))
			{
				sender.sendMessage(ChatColor.RED + "[ZLag] /Zlag " + ChatColor.GOLD + "- Cleans the server.");
				sender.sendMessage(ChatColor.RED + "[ZLag] /Zreload " + ChatColor.GOLD + "- Reloads the server.");
				sender.sendMessage(ChatColor.RED + "[ZLag] /Zstop " + ChatColor.GOLD + "- Stops the server.");
				return true;
			}
			
		if (commandLabel.equalsIgnoreCase("Z"))
			{
				sender.sendMessage(ChatColor.RED + "[ZLag] /ZHelp " + ChatColor.GOLD + "- To see plugin Commands.");
				sender.sendMessage(ChatColor.RED + "[ZLag] Version " + ChatColor.GOLD + "- 2.7");
				sender.sendMessage(ChatColor.RED + "[ZLag] Made by " + ChatColor.GOLD + "- ExampleDev");
				return true;
			}
		
	// Returning false makes Bukkit show the command's usage text.
	return false;		
	}
}

/*
 * Registers a server plugin that logs when it is enabled and disabled, starts a per-tick ZMeter
 * task on enable, and answers chat commands by the label the sender typed. The clear, reload and
 * stop commands run other server commands as the sender and broadcast a notice to everyone. The
 * help and info commands message only the sender. The lag commands read ZMeter.getTPS() and
 * express the shortfall from 20 ticks per second as a percentage, so they rely on the task
 * scheduled in onEnable.
 */
package me.QuadaVio.zlag;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class zlag extends JavaPlugin {

	/**
	 * Logs through the shared logger named "Minecraft" rather than through the plugin's own
	 * logger.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static zlag plugin;

	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info("[ZLag] Made by: ExampleAuthor");
		this.logger.info(pdfFile.getName() + ChatColor.BLUE + " Has Been Disabled!");
	}

	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + ChatColor.BLUE + " Has Been Enabled!");
		this.logger.info("[ZLag] Made by: ExampleAuthor");
		// Runs ZMeter on the main thread with no initial delay and a period of one tick, so it is
		// invoked once per server tick.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new ZMeter(), 0L, 1L);
	}

	/**
	 * Matching uses commandLabel, the alias as typed, compared without regard to case; the labels
	 * are all distinct, so at most one block runs, and an unmatched label sends nothing.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("ZClear")){
		    // Both commands are dispatched as the caller, so the caller's own permissions for them
		    // apply.
		    Bukkit.dispatchCommand(sender, "stoplag");
		    Bukkit.dispatchCommand(sender, "stoplag -c");
		    Bukkit.broadcastMessage(ChatColor.BLUE + "[ZLag] Lag Cleared.");
		}
		if (commandLabel.equalsIgnoreCase("ZC")){
		    Bukkit.dispatchCommand(sender, "stoplag");
		    Bukkit.dispatchCommand(sender, "stoplag -c");
		    Bukkit.broadcastMessage(ChatColor.BLUE + "[ZLag] Lag Cleared.");
		}
		if (commandLabel.equalsIgnoreCase("ZReload")){
		    // The notice is broadcast before the command is dispatched, so players receive it
		    // before the reload begins.
		    Bukkit.broadcastMessage(ChatColor.BLUE + "[ZLag] Reloading!");
		    Bukkit.dispatchCommand(sender, "Reload");
		}
		if (commandLabel.equalsIgnoreCase("ZR")){
		    Bukkit.broadcastMessage(ChatColor.BLUE + "[ZLag] Reloading!");
		    Bukkit.dispatchCommand(sender, "Reload");
		}
		if (commandLabel.equalsIgnoreCase("ZStop")){
		    Bukkit.broadcastMessage(ChatColor.BLUE + "[ZLag] Stopping!");
		    Bukkit.dispatchCommand(sender, "Stop");
		}
		if (commandLabel.equalsIgnoreCase("ZS")){
		    Bukkit.broadcastMessage(ChatColor.BLUE + "[ZLag] Stopping!");
		    Bukkit.dispatchCommand(sender, "Stop");
		}
		if (commandLabel.equalsIgnoreCase("ZHelp")) {
			sender.sendMessage(ChatColor.BLUE + "---+++---+++---[ZHelp]---+++---+++---");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] /ZClear | /ZC -"+ ChatColor.RED + " Cleans the server.");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] /ZReload | /ZR -"+ ChatColor.RED + " Reloads the server.");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] /ZStop | /ZS -"+ ChatColor.RED + " Stops the server.");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] /ZLag | /ZL -"+ ChatColor.RED + " Shows the lag of the server.");
			sender.sendMessage(ChatColor.BLUE + "---+++---+++---[ZHelp]---+++---+++---");
		}
		if (commandLabel.equalsIgnoreCase("ZH")) {
			sender.sendMessage(ChatColor.BLUE + "---+++---+++---[ZHelp]---+++---+++---");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] /ZClear | /ZC -"+ ChatColor.RED + " Cleans the server.");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] /ZReload | /ZR -"+ ChatColor.RED + " Reloads the server.");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] /ZStop | /ZS -"+ ChatColor.RED + " Stops the server.");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] /ZLag | /ZL -"+ ChatColor.RED + " Shows the lag of the server.");
			sender.sendMessage(ChatColor.BLUE + "---+++---+++---[ZHelp]---+++---+++---");
		}
		if (commandLabel.equalsIgnoreCase("Z")) {
			sender.sendMessage(ChatColor.BLUE + "---+++---+++---[Z]---+++---+++---");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] /ZHelp -"+ ChatColor.RED + " To see plugin Commands.");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] Version -"+ ChatColor.RED + " 3.5");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] Made by -"+ ChatColor.RED + " ExampleAuthor");
			sender.sendMessage(ChatColor.BLUE + "---+++---+++---[Z]---+++---+++---");
		}
		if (commandLabel.equalsIgnoreCase("ZLag")) {
			double tps = ZMeter.getTPS();
			// Lag is the shortfall from 20 tps as a rounded percent: tps 18 gives (1 - 0.9) * 100
			// = 10, printed as 10.0; a tps above 20 gives a negative value.
			double lag = Math.round((1.0 - tps / 20.0) * 100.0);
			sender.sendMessage(ChatColor.BLUE + "[ZLag] Server running at - " + ChatColor.RED + tps + " tps");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] Lag is approx - " + ChatColor.RED + lag + "%");
		}
		if (commandLabel.equalsIgnoreCase("ZL")) {
			double tps = ZMeter.getTPS();
			double lag = Math.round((1.0 - tps / 20.0) * 100.0);
			sender.sendMessage(ChatColor.BLUE + "[ZLag] Server running at - " + ChatColor.RED + tps + " tps");
			sender.sendMessage(ChatColor.BLUE + "[ZLag] Lag is approx - " + ChatColor.RED + lag + "%");
		}
		// Always returns true, so the server never prints the command's usage text, even for
		// labels not matched above.
		return true;
	}
}

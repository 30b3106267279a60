package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the Bukkit API's server access and for the Minecraft server itself: main loads the plugin
 * whose plugin.yml is on the classpath, ticks 20 times a second and runs console lines as commands. There
 * are no players, so broadcasts and the "Minecraft" log print to standard output.
 */
public final class Bukkit {
	private static final Logger LOG = Logger.getLogger("Minecraft");
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static final CommandSender console = message -> System.out.println(message);
	private static JavaPlugin plugin;
	private static volatile boolean running;

	static {
		LOG.setUseParentHandlers(false);
		LOG.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	public static void main(String[] args) throws Exception {
		load();
		Thread ticker = new Thread(() -> {
			try {
				long next = System.nanoTime();
				while (running) {
					tick();
					next += 50000000L;
					Thread.sleep(Math.max(0L, (next - System.nanoTime()) / 1000000L));
				}
			} catch (InterruptedException e) {
			}
		});
		ticker.setDaemon(true);
		ticker.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; running && (line = in.readLine()) != null;) {
			dispatchCommand(console, line);
		}
	}

	public static synchronized void load() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(description);
		plugin.onEnable();
		running = true;
	}

	public static synchronized void tick() {
		scheduler.tick();
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Prints to standard output here; Bukkit sends it to its broadcast recipients and returns how
	 * many there were.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}

	public static synchronized boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String label = words[0];
		for (Command command : plugin.getDescription().getCommands()) {
			if (command.getName().equalsIgnoreCase(label) || command.getAliases().stream().anyMatch(label::equalsIgnoreCase)) {
				if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(command.getUsage().replace("<command>", label));
				}
				return true;
			}
		}
		if (label.equalsIgnoreCase("reload")) {
			disable();
			// Enables the same plugin object again; a Bukkit reload loads the plugins anew as new
			// instances.
			plugin.onEnable();
			sender.sendMessage("Reload complete.");
		} else if (label.equalsIgnoreCase("stop")) {
			sender.sendMessage("Stopping the server...");
			disable();
			running = false;
		} else {
			// Only plugin commands, reload and stop exist here; Bukkit has more built-in commands.
			sender.sendMessage("Unknown command: " + line);
			return false;
		}
		return true;
	}

	private static void disable() {
		scheduler.cancelTasks(plugin);
		plugin.onDisable();
	}
}

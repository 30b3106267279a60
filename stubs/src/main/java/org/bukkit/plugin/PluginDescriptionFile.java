package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's plugin description: what a plugin's plugin.yml says. */
public class PluginDescriptionFile {
	private final Map<String, Object> yml;
	private final List<Command> commands = new ArrayList<Command>();

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream in) {
		yml = new Yaml().load(in);
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
		// Without a commands key this loop throws a NullPointerException; Bukkit accepts a
		// plugin.yml without commands.
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			commands.add(new Command(command.getKey(), command.getValue()));
		}
	}

	public String getName() {
		return (String) yml.get("name");
	}

	public String getVersion() {
		return (String) yml.get("version");
	}

	public String getMain() {
		return (String) yml.get("main");
	}

	public List<Command> getCommands() {
		return commands;
	}
}

package org.bukkit.command;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stand-in for the Bukkit API's command: a command as plugin.yml declares it. */
public class Command {
	private final String name;
	private final Map<String, Object> declared;

	public Command(String name, Map<String, Object> declared) {
		this.name = name;
		this.declared = declared;
	}

	public String getName() {
		return name;
	}

	/**
	 * No usage here gives ""; Bukkit gives "/" plus the name.
	 */
	public String getUsage() {
		return String.valueOf(declared.getOrDefault("usage", ""));
	}

	@SuppressWarnings("unchecked")
	public List<String> getAliases() {
		return (List<String>) declared.getOrDefault("aliases", Collections.emptyList());
	}
}

package org.bukkit;

/** Stand-in for the Bukkit API's chat colours: only those the plugin uses, each printed as its raw colour code. */
public enum ChatColor {
	GOLD('6'), RED('c'), BLUE('9');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}

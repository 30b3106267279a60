package me.QuadaVio.zlag;

import org.bukkit.permissions.Permission;

public class Permisssions 
{

	/**
	 * Each instance creates its own Permission for the node "Bukkit.canPerform".
	 */
	public Permission canPreferomCommand = new Permission("Bukkit.canPerform");

}

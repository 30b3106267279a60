/*
 * Holds one Bukkit permission object, named Bukkit.canPerform, as an instance field.
 */
package me.QuadaVio.zlag;

import org.bukkit.permissions.Permission;

public class Permissions 
{

	public Permission canPerformCommand = new Permission("Bukkit.canPerform");

}

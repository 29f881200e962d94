// Stand-in for the Bukkit API: the base of a plugin's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	
	public void onEnable() {
	}
	
	//The command that plugin.yml declares, or null
	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}

}

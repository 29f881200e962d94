// Stand-in for the Bukkit API: the static door to the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import standin.StandInServer;

public final class Bukkit {
	
	private static StandInServer server;
	
	/**
	 * Unlike Bukkit, which refuses a second server, this replaces it each time.
	 */
	public static void setServer(StandInServer server) {
		Bukkit.server = server;
	}
	
	public static PluginManager getPluginManager() {
		return server;
	}
	
	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
	
	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
	
	public static PluginCommand getPluginCommand(String name) {
		return server.getPluginCommand(name);
	}

}

// Stand-in for the Bukkit API; the stand-in server implements it.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	
	void registerEvents(Listener listener, Plugin plugin);

}

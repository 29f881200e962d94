/*
 * Plugin entry point: onEnable binds the four commands to their executors and registers the join
 * listener. It also holds the chat prefix pr and the vanish name list as static fields that the
 * commands and the listener share.
 */
package de.beldeRex.AdminHelper.main;

import de.beldeRex.AdminHelper.commands.CMD_enchant;
import de.beldeRex.AdminHelper.commands.CMD_giveall;
import de.beldeRex.AdminHelper.commands.CMD_setItemName;
import de.beldeRex.AdminHelper.commands.CMD_vanish;
import de.beldeRex.AdminHelper.listeners.JoinQuitListener;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AdminHelper extends JavaPlugin {
	
	/**
	 * Chat prefix placed before most plugin messages, where the § codes set its colors and bold
	 * style.
	 */
	public static String pr = "§c§lAdminHelper §8| §7";
	
	//Names of all vanished players
	public static ArrayList<String> vanish = new ArrayList<>();
	
	@Override
	public void onEnable() {
		
		//Registers the commands
		
		getCommand("giveall").setExecutor(new CMD_giveall());
		// getCommand returns null for any name not declared as a command of this plugin, so each
		// of these names has to be declared for onEnable to finish.
		getCommand("setItemName").setExecutor(new CMD_setItemName());
		getCommand("enchant").setExecutor(new CMD_enchant());
		getCommand("vanish").setExecutor(new CMD_vanish());
		
		//Registers the listeners
		Bukkit.getPluginManager().registerEvents(new JoinQuitListener(), this);
		
	}

}

/*
 * Re-applies vanish whenever someone joins. Every online vanished player is hidden from viewers
 * lacking AdminHelper.vanish.see, and a joining player who is on the list is hidden the same way
 * and has the join message removed.
 */
package de.beldeRex.AdminHelper.listeners;

import de.beldeRex.AdminHelper.main.AdminHelper;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinQuitListener implements Listener {
	
	//When a Player of the ArrayList joins he will get hidden again
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent e){
		
		Player player = e.getPlayer();
		
		for(String vanishedString : AdminHelper.vanish){
			
			// Bukkit.getPlayer returns null for a name that is not online, such as a vanished
			// player who has left, and the null check below skips those entries.
			Player vanished = Bukkit.getPlayer(vanishedString);
			
			for(Player all : Bukkit.getOnlinePlayers()){
				
				if(!all.hasPermission("AdminHelper.vanish.see")){
					
					if(vanished != null && vanished != player){
						
						all.hidePlayer(vanished);
						
					}
					
				}
				
			}
			
		}
		
		if(AdminHelper.vanish.contains(player.getName())){
			
			for(Player all : Bukkit.getOnlinePlayers()){
				
				if(!all.hasPermission("AdminHelper.vanish.see")){
					
					all.hidePlayer(player);
					// The join message is cleared only when at least one online player lacks the
					// see permission, since otherwise this line never runs.
					e.setJoinMessage(null);
					
				}
				
			}
			
		} else {
			
			return;
			
		}
		
	}

}

/*
 * Toggles a player's vanish state with /vanish by adding or removing their name in the shared
 * AdminHelper.vanish list. The join listener reads that list to hide vanished players again from
 * anyone who joins later.
 */
package de.beldeRex.AdminHelper.commands;

import de.beldeRex.AdminHelper.main.AdminHelper;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_vanish implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(AdminHelper.pr + "Nur für Spieler!");
			return false;
		}

		Player p = (Player) sender;

		if (p.hasPermission("AdminHelper.vanish")) {

			// The list stores names rather than Player objects, so a name stays vanished across
			// quitting and rejoining while the plugin runs.
			if (!AdminHelper.vanish.contains(p.getName())) {

				AdminHelper.vanish.add(p.getName());
				
				p.sendMessage(AdminHelper.pr + "Du bist jetzt unsichtbar für normale Spieler!");
				
				for(Player all : Bukkit.getOnlinePlayers()){
					
					// Players holding AdminHelper.vanish.see keep seeing the vanished player, and
					// the identity check keeps the player from being hidden from themselves.
					if(!all.hasPermission("AdminHelper.vanish.see")){
						
						if(all != p){
							
							all.hidePlayer(p);
							
						}
						
					}
					
				}

			} else {

				AdminHelper.vanish.remove(p.getName());
				
				p.sendMessage(AdminHelper.pr + "Du bist jetzt wieder sichtbar!");
				
				for(Player all : Bukkit.getOnlinePlayers()){
					
					// Everyone online is shown the player again, including viewers who never had
					// them hidden.
					all.showPlayer(p);
					
				}

			}

		}

		return false;
	}

}

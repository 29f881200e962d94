/*
 * Adds the held item stack to the inventory of every online player, the sender included, and sends
 * each of them an announcement.
 */
package de.beldeRex.AdminHelper.commands;

import de.beldeRex.AdminHelper.main.AdminHelper;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMD_giveall implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(AdminHelper.pr + "Nur für Spieler!");
			return false;
		}
		
		Player p = (Player) sender;
		
		if(p.hasPermission("AdminHelper.giveall")){
			
			// A held item is required; a null hand or air gets the explanation in the else branch
			// instead.
			if(p.getItemInHand() != null && p.getItemInHand().getType() != Material.AIR){
			
				ItemStack stack = p.getItemInHand();
				
				for(Player all : Bukkit.getOnlinePlayers()){
					
					// The whole stack goes in with its amount, so with 16 items in hand each
					// online player receives 16.
					all.getInventory().addItem(stack);
					all.sendMessage("§6§lAlle Spieler haben ein Item erhalten!");
				}
				
			} else {
				
				p.sendMessage(AdminHelper.pr + "Du musst ein Item in deiner Hand halten um es allen Spielern geben zu können!");
			}
			
		} else {
			p.sendMessage("§cKeine Berechtigung!");
		}
		
		return false;
	}

}

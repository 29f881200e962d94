/*
 * Renames the held item through /setItemName, taking the whole new name from a single argument.
 * Arguments are split at spaces, so "&_" stands for a space and "&" becomes the section sign that
 * starts a color code.
 */
package de.beldeRex.AdminHelper.commands;

import de.beldeRex.AdminHelper.main.AdminHelper;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_setItemName implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(AdminHelper.pr + "Nur für Spieler!");
			return false;
		}
		
		Player p = (Player) sender;
		
		if(p.hasPermission("AdminHelper.setItemName")){
			
			if(p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR){
				
				p.sendMessage(AdminHelper.pr + "Du musst ein Item in der Hand halten!");
				
			} else {
				
				// A name typed with literal spaces arrives as several arguments and falls through
				// to the usage text.
				if(args.length == 1){
					
					ItemStack stack = p.getItemInHand();
					
					ItemMeta meta = stack.getItemMeta();
					
					String name = args[0];
					
					// The space swap must run before the & swap, otherwise "&_" would first become
					// "§_" and never turn into a space; for example "&6Gold&_Sword" ends up as
					// "§6Gold Sword".
					name = name.replace("&_", " ");
					
					name = name.replace("&", "§");
					
					meta.setDisplayName(name);
					
					stack.setItemMeta(meta);
					
					// A new ItemStack built from the renamed stack replaces the item in hand,
					// carrying the display name set above.
					p.getInventory().setItemInHand(new ItemStack(stack));
				
				} else {
					
					p.sendMessage(AdminHelper.pr + "Versuche: /setItemName [Name]");
					p.sendMessage(AdminHelper.pr + "Info: (&_) wird zu einem Leerzeichen");
					
				}
				
			}
			
		} else {
			
			p.sendMessage("§cKeine Berechtigung!");
			
		}
		
		return false;
	}
	

}

/*
 * Adds an enchantment at a chosen level to the item the player holds, through the /enchant
 * command. The first argument picks the enchantment by a case-insensitive name and the second
 * gives the level. Both are checked first. Only then is the held stack's meta changed and written
 * back to the hand.
 */
package de.beldeRex.AdminHelper.commands;

import de.beldeRex.AdminHelper.main.AdminHelper;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_enchant implements CommandExecutor {
	
	/**
	 * Only players with the AdminHelper.enchant permission get past the checks, and every path
	 * ends by returning false.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(AdminHelper.pr + "Nur für Spieler!");
			return false;
		}
		
		Player p = (Player) sender;
		
		if(p.hasPermission("AdminHelper.enchant")){
			
			if(args.length == 2){
				
				int level;
				
				try {
					// Integer.valueOf rejects text such as "ten" and also numbers outside int
					// range such as "99999999999", so both cases end here with the message.
					level = Integer.valueOf(args[1]);
				} catch(NumberFormatException e){
					p.sendMessage(AdminHelper.pr + "Das Level muss eine Zahl sein!");
					return false;
				}
				
				// An empty hand ends the command without any message, and in that case the level
				// is never range-checked.
				if(p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR){
					
					//Nothing to enchant with an empty hand
					
				} else {
					
					// The range is inclusive: 1 and 9999 pass, while 0 or 10000 send the error and
					// leave the item untouched.
					if(level < 1 || level > 9999){
						p.sendMessage(AdminHelper.pr + "Das Level darf nur zwischen 1 und 9999 sein!");
					} else {
						
						ItemStack stack = p.getItemInHand();
						
						// Enchantments are added to this meta, and they reach the item only when
						// the meta is set back on the stack further down.
						ItemMeta meta = stack.getItemMeta();
						
						// Each accepted name maps to exactly one Bukkit Enchantment constant, and
						// equalsIgnoreCase means "Sharpness" or "SHARPNESS" still select
						// DAMAGE_ALL.
						if(args[0].equalsIgnoreCase("protection")){
							// Passing true as the third argument makes addEnchant ignore the
							// enchantment's normal level cap, so a level such as sharpness 50 is
							// stored as given.
							meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, level, true);
						} else if(args[0].equalsIgnoreCase("fire_protection")){
							meta.addEnchant(Enchantment.PROTECTION_FIRE, level, true);
						} else if(args[0].equalsIgnoreCase("feather_falling")){
							meta.addEnchant(Enchantment.PROTECTION_FALL, level, true);
						} else if(args[0].equalsIgnoreCase("blast_protection")){
							meta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, level, true);
						} else if(args[0].equalsIgnoreCase("projectile_protection")){
							meta.addEnchant(Enchantment.PROTECTION_PROJECTILE, level, true);
						} else if(args[0].equalsIgnoreCase("respiration")){
							meta.addEnchant(Enchantment.OXYGEN, level, true);
						} else if(args[0].equalsIgnoreCase("aqua_affinity")){
							meta.addEnchant(Enchantment.WATER_WORKER, level, true);
						} else if(args[0].equalsIgnoreCase("thorns")){
							meta.addEnchant(Enchantment.THORNS, level, true);
						} else if(args[0].equalsIgnoreCase("depth_strider")){
							meta.addEnchant(Enchantment.DEPTH_STRIDER, level, true);
						} else if(args[0].equalsIgnoreCase("sharpness")){
							meta.addEnchant(Enchantment.DAMAGE_ALL, level, true);
						} else if(args[0].equalsIgnoreCase("smite")){
							meta.addEnchant(Enchantment.DAMAGE_UNDEAD, level, true);
						} else if(args[0].equalsIgnoreCase("bane_of_arthropods")){
							meta.addEnchant(Enchantment.DAMAGE_ARTHROPODS, level, true);
						} else if(args[0].equalsIgnoreCase("knockback")){
							meta.addEnchant(Enchantment.KNOCKBACK, level, true);
						} else if(args[0].equalsIgnoreCase("fire_aspect")){
							meta.addEnchant(Enchantment.FIRE_ASPECT, level, true);
						} else if(args[0].equalsIgnoreCase("looting")){
							meta.addEnchant(Enchantment.LOOT_BONUS_MOBS, level, true);
						} else if(args[0].equalsIgnoreCase("efficiency")){
							meta.addEnchant(Enchantment.DIG_SPEED, level, true);
						} else if(args[0].equalsIgnoreCase("silk_touch")){
							meta.addEnchant(Enchantment.SILK_TOUCH, level, true);
						} else if(args[0].equalsIgnoreCase("unbreaking")){
							meta.addEnchant(Enchantment.DURABILITY, level, true);
						} else if(args[0].equalsIgnoreCase("fortune")){
							meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, level, true);
						} else if(args[0].equalsIgnoreCase("power")){
							meta.addEnchant(Enchantment.ARROW_DAMAGE, level, true);
						} else if(args[0].equalsIgnoreCase("punch")){
							meta.addEnchant(Enchantment.ARROW_KNOCKBACK, level, true);
						} else if(args[0].equalsIgnoreCase("flame")){
							meta.addEnchant(Enchantment.ARROW_FIRE, level, true);
						} else if(args[0].equalsIgnoreCase("infinity")){
							meta.addEnchant(Enchantment.ARROW_INFINITE, level, true);
						} else if(args[0].equalsIgnoreCase("luck_of_the_sea")){
							meta.addEnchant(Enchantment.LUCK, level, true);
						} else if(args[0].equalsIgnoreCase("lure")){
							meta.addEnchant(Enchantment.LURE, level, true);
						} else {
							// An unknown name only prints the grouped list of names. The meta is
							// left without a new enchantment but is still written back below.
							p.sendMessage("§6Mögliche Verzauberungen:");
							p.sendMessage("Schwert: §7unbreaking, looting, sharpness, knockback, fire_aspect, bane_of_arthropods, smite");
							p.sendMessage("Bogen: §7power, punch, flame");
							p.sendMessage("Rüstung: §7unbreaking, protection, fire_protection, feather_falling, blast_protection, projectile_protection, respiration, aqua_affinity, thorns, depth_strider");
							p.sendMessage("Werkzeug: §7unbreaking, efficiency, silk_touch, fortune");
							p.sendMessage("Angel: §7lure, luck_of_the_sea");
							p.sendMessage("§cBitte mit Unterstrichen!");
						}

						
						// Setting the meta on the stack and then putting the stack into the hand
						// again is what makes the new enchantment show on the held item.
						stack.setItemMeta(meta);
						
						p.setItemInHand(stack);
					}
					
				}
				
			} else {
				
				// Any argument count other than two, such as "/enchant sharpness" alone, gets this
				// usage hint.
				p.sendMessage(AdminHelper.pr + "Versuche: /enchant [Verzauberung] [Level]");
				
			}
			
		} else {
			p.sendMessage("§cKeine Berechtigung!");
		}
		
		return false;
	}

}

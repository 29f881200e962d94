// Stand-in for the Bukkit API; the stand-in server implements it.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	
	String getName();
	
	boolean hasPermission(String permission);
	
	
	PlayerInventory getInventory();
	
	ItemStack getItemInHand();
	
	void setItemInHand(ItemStack item);
	
	void hidePlayer(Player player);
	
	void showPlayer(Player player);
	
	boolean canSee(Player player);

}

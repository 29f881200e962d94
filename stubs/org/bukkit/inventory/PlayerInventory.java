// Stand-in for the Bukkit API; the stand-in server implements it.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	
	//Returns the items that found no free slot
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
	
	void setItemInHand(ItemStack item);
	
	ItemStack[] getContents();

}

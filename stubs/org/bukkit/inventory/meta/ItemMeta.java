// Stand-in for the Bukkit API: an item's display name and enchantments.
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public interface ItemMeta {
	
	String getDisplayName();
	
	void setDisplayName(String name);
	
	Map<Enchantment, Integer> getEnchants();
	
	//Returns whether the item changed
	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);
	
	ItemMeta clone();

}

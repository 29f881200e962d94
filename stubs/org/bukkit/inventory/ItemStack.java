// Stand-in for the Bukkit API: one item; its meta is handed out and taken back as a copy.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	
	private final Material type;
	private ItemMeta meta = new Meta();
	
	public ItemStack(Material type) {
		this.type = type;
	}
	
	public ItemStack(ItemStack stack) {
		this(stack.type);
		setItemMeta(stack.meta);
	}
	
	public Material getType() {
		return type;
	}
	
	public ItemMeta getItemMeta() {
		return meta.clone();
	}
	
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}
	
	private static class Meta implements ItemMeta {
		
		private String displayName;
		private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
		
		public String getDisplayName() {
			return displayName;
		}
		
		public void setDisplayName(String name) {
			displayName = name;
		}
		
		public Map<Enchantment, Integer> getEnchants() {
			return new LinkedHashMap<>(enchants);
		}
		
		/**
		 * The restriction flag is ignored here; Bukkit refuses a level outside the enchantment's
		 * range unless it is true.
		 */
		public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
			return !Integer.valueOf(level).equals(enchants.put(ench, level));
		}
		
		@Override
		public Meta clone() {
			Meta copy = new Meta();
			copy.displayName = displayName;
			copy.enchants.putAll(enchants);
			return copy;
		}
	}

}

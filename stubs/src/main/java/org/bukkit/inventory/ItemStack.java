// Stand-in for the Bukkit API (the host: Minecraft's server), written only for the calls this plug-in makes.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private short durability;
	private String displayName;

	public ItemStack(Material type) {
		this.type = Objects.requireNonNull(type, "material");
	}

	/** A copy: changes count only once handed back through setItemMeta. */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) {
			return false;
		}
		ItemStack other = (ItemStack) o;
		return type == other.type && durability == other.durability && Objects.equals(displayName, other.displayName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, durability, displayName);
	}
}

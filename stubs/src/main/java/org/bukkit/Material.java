// Stand-in for the Bukkit API (the host: Minecraft's server), written only for the calls this plug-in makes.
// Only the materials that the plug-in's config.yml names.
package org.bukkit;

public enum Material {
	WOOL, BARRIER, BOOK, FEATHER, ANVIL, SHEARS, BLAZE_POWDER, STRING, PAPER, ARROW, ENCHANTED_BOOK, INK_SACK, BUCKET, WATER_BUCKET;

	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.trim().toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}

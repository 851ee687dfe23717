// Stand-in for the Bukkit API (the host: Minecraft's server), written only for the calls this plug-in makes.
package org.bukkit.inventory;

public interface InventoryHolder {
}

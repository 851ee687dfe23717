// Stand-in for the Bukkit API (the host: Minecraft's server), written only for the calls this plug-in makes.
// Every message the player receives and every menu it opens is printed to standard output.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final String name;
	private final Collection<String> permissions;
	private final World world = new World("world");
	private final List<String> messages = new CopyOnWriteArrayList<>();
	private Inventory openInventory;

	/** The permission "*" grants every permission. */
	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = new ArrayList<>(permissions);
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains("*") || permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	/** Every message received so far, oldest first. */
	public List<String> getMessages() {
		return messages;
	}

	/** Only on the main thread, as the server's state is not safe to touch from another. */
	public void openInventory(Inventory inventory) {
		if (!Bukkit.getServer().isPrimaryThread()) {
			throw new IllegalStateException("Asynchronous inventory open");
		}
		openInventory = inventory;
		StringBuilder line = new StringBuilder("[" + name + "] opens menu \"" + inventory.getName() + "\":");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				line.append(" ").append(slot).append("=").append(item.getItemMeta().getDisplayName());
			}
		}
		System.out.println(line);
	}

	public void closeInventory() {
		openInventory = null;
	}

	/** The menu open now, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}
}

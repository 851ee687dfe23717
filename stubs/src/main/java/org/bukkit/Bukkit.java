// Stand-in for the Bukkit API (the host: Minecraft's server), written only for the calls this plug-in makes.
// The stand-in Server is also the scheduler and the plugin manager.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static Server getScheduler() {
		return server;
	}

	public static Server getPluginManager() {
		return server;
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
}

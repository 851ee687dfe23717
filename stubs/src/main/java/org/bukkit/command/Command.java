// Stand-in for the Bukkit API (the host: Minecraft's server), written only for the calls this plug-in makes.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

// Stand-in for the Bukkit API (the host: Minecraft's server), written only for the calls this plug-in makes.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}

package Pulse.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main instance;
	public boolean chatMuted;

	@Override
	public void onEnable() {
		// ConfigVariables and Inventorys read the config when their class loads, so instance and
		// the config come first.
		instance = this;
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new Events(), this);
		Commands commands = new Commands();
		for (String command : getDescription().getCommands().keySet()) {
			getCommand(command).setExecutor(commands);
		}
		Events.broadcast();
	}
}

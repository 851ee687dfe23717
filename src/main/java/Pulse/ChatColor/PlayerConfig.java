package Pulse.ChatColor;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * One YAML file a player, players/NAME.yml in the data folder. All players share the one static
 * config, so a player is loaded before their settings are read or written.
 */
public class PlayerConfig {

	public static FileConfiguration config;
	static File file;

	public static void load(Player pl) {
		create(pl);
		if (file.exists()) {
			config = YamlConfiguration.loadConfiguration(file);
		} else {
			save();
		}
	}

	/** Fresh defaults for the player; save() writes them to the player's file. */
	public static void create(Player pl) {
		file = new File(new File(Main.instance.getDataFolder(), "players"), pl.getName() + ".yml");
		config = new YamlConfiguration();
		config.set("stats.chatColor", "1");
		config.set("stats.amplifier", "1");
		config.set("grammar.use", "0");
	}

	public static FileConfiguration get() {
		return config;
	}

	public static void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

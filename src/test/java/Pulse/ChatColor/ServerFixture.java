package Pulse.ChatColor;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Each test runs the plug-in as the stand-in server loads it, in a data folder of its own. */
public abstract class ServerFixture {

	static final String ERROR = c("&cYou do not have permission to do that!");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;

	@Before
	public void load() throws Exception {
		server = new Server(folder.getRoot());
		server.load();
	}

	static String c(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	/** A chat line in the default Chat-Format; text carries the sender's colour codes. */
	static String chatLine(String name, String text) {
		return c("&8[&7world&8] &f" + name + "&8: " + text);
	}

	/** Runs the line as the player and returns the last message it brought the player, or null. */
	String say(Player pl, String text) {
		pl.getMessages().clear();
		server.chat(pl, text);
		return last(pl);
	}

	/** Clicks the slot of the player's open menu and returns the last message it brought, or null. */
	String click(Player pl, int slot) {
		pl.getMessages().clear();
		server.click(pl, slot);
		return last(pl);
	}

	static String last(Player pl) {
		List<String> got = pl.getMessages();
		return got.isEmpty() ? null : got.get(got.size() - 1);
	}

	File dataFile(String name) {
		return new File(folder.getRoot(), "plugins/ChatColor/" + name);
	}

	String stored(Player pl, String path) {
		return YamlConfiguration.loadConfiguration(dataFile("players/" + pl.getName() + ".yml")).getString(path);
	}

	/** Sets one key in a YAML file of the data folder, as an admin editing it would. */
	void edit(String name, String path, Object value) throws Exception {
		FileConfiguration config = YamlConfiguration.loadConfiguration(dataFile(name));
		config.set(path, value);
		config.save(dataFile(name));
	}
}

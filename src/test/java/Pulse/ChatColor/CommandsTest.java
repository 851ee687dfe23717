package Pulse.ChatColor;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;

	@Before
	public void load() throws Exception {
		server = new Server(folder.getRoot());
		server.load();
	}

	@Test
	public void ccOpensTheMainMenu() {
		Player pl = server.join("Steve", "chatcolor.gui");
		server.chat(pl, "/cc");
		assertEquals("\u00A78Chat Menu", pl.getOpenInventory().getName());
		assertEquals(Inventorys.colorGui, pl.getOpenInventory().getItem(1));
	}
}

/*
 * Checks that a tip broadcast, scheduled when the plug-in is enabled, reaches a player who joined,
 * once the configured Delay has passed.
 */
package Pulse.ChatColor;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class BroadcasterTest extends ServerFixture {

	@Test
	public void messagesReachOnlinePlayersAfterTheDelay() throws Exception {
		edit("config.yml", "Delay", 1);
		server = new Server(folder.getRoot());
		server.load();
		Player pl = server.join("Steve");
		// Waits at most 100 × 50 ms, five seconds, because the broadcast arrives from another
		// thread.
		for (int i = 0; i < 100 && pl.getMessages().isEmpty(); i++) {
			Thread.sleep(50);
		}
		assertEquals(c("&b[Tip] &7Open the chat colour menu with &f/CC&7."), last(pl));
	}
}

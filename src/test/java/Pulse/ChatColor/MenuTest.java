/*
 * Clicks through the chat menus of the fixture's Server. A slot's item and its permission decide
 * what is stored, which message comes back, and which menu is open afterwards. Colour and
 * amplifier choices go back to the main menu. A slot the player may not use shows the error item,
 * and clicking it closes the menu.
 */
package Pulse.ChatColor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class MenuTest extends ServerFixture {

	@Test
	public void colourMenuStoresTheColourAndReopensTheMainMenu() {
		// chatcolor.color.all grants every colour button.
		Player pl = server.join("Steve", "chatcolor.gui", "chatcolor.color.all");
		say(pl, "/cc");
		click(pl, 1);
		Inventory menu = pl.getOpenInventory();
		assertEquals(Inventorys.colorInvTitle, menu.getName());
		// &4 and &c share red wool: only the name tells them apart.
		assertEquals(c("&c&lYou Have Set Your ChatColor To Light Red!"), click(pl, 24));
		assertEquals("4", stored(pl, "stats.chatColor"));
		// After a choice, the main menu is reopened.
		assertEquals(Inventorys.mainInvTitle, pl.getOpenInventory().getName());
		// Reopens the same colour menu object for the next click.
		pl.openInventory(menu);
		assertEquals(c("&4&lYou Have Set Your ChatColor To Red!"), click(pl, 14));
		// Red is stored as "13", while Light Red was stored as "4".
		assertEquals("13", stored(pl, "stats.chatColor"));
		pl.openInventory(menu);
		// Slot 36 brings no message but returns to the main menu.
		assertNull(click(pl, 36));
		assertEquals(Inventorys.mainInvTitle, pl.getOpenInventory().getName());
	}

	@Test
	public void colourWithoutPermissionShowsTheErrorItemThatClosesTheMenu() {
		Player pl = server.join("Steve", "chatcolor.gui", "chatcolor.color.a");
		pl.openInventory(Inventorys.makeColorGUI(pl));
		assertEquals(Inventorys.woola, pl.getOpenInventory().getItem(22));
		// Only the colour the player may use shows its wool; slot 24 shows the error item instead.
		assertEquals(Inventorys.errorItem, pl.getOpenInventory().getItem(24));
		assertEquals(ERROR, click(pl, 24));
		assertNull(pl.getOpenInventory());
		// The refused click left the stored colour at its default.
		assertEquals("1", stored(pl, "stats.chatColor"));
	}

	@Test
	public void amplifierMenuStoresTheStyleAndNormalResetsIt() {
		Player pl = server.join("Steve", "*");
		say(pl, "/cc");
		click(pl, 3);
		assertEquals(Inventorys.amplifierInvTitle, pl.getOpenInventory().getName());
		assertEquals(c("&lYou Have Set Your Amplifier To Bold!"), click(pl, 1));
		// Bold is stored as "3" and shows as &l in chat.
		assertEquals("3", stored(pl, "stats.amplifier"));
		assertEquals(Inventorys.mainInvTitle, pl.getOpenInventory().getName());
		assertEquals(chatLine("Steve", "&f&lhi"), say(pl, "hi"));
		// With no arguments, /ChatAmplifier opens the amplifier menu for the caller.
		say(pl, "/ChatAmplifier");
		assertEquals(Inventorys.amplifierInvTitle, pl.getOpenInventory().getName());
		assertEquals(c("&fYou Have Set Your Amplifier To Normal!"), click(pl, 0));
		// Normal puts the amplifier back to the default "1".
		assertEquals("1", stored(pl, "stats.amplifier"));
		assertEquals(chatLine("Steve", "&fhi"), say(pl, "hi"));
		assertEquals(ERROR, say(server.join("Alex"), "/ChatAmplifier"));
	}

	@Test
	public void clearMenuClearsOwnChatOrEveryones() {
		Player pl = server.join("Steve", "chatcolor.clear", "chatcolor.clear.myself", "chatcolor.clear.all");
		Player other = server.join("Alex");
		say(pl, "/ChatClear");
		assertEquals(Inventorys.clearTitle, pl.getOpenInventory().getName());
		// Clearing one's own chat sends 100 lines to that player only, the last of them empty.
		assertEquals("", click(pl, 1));
		assertEquals(100, pl.getMessages().size());
		assertTrue(other.getMessages().isEmpty());
		click(pl, 3);
		assertEquals(100, pl.getMessages().size());
		// Slot 3 sends the 100 lines to every online player.
		assertEquals(100, other.getMessages().size());
		assertEquals(ERROR, say(other, "/ChatClear"));
	}

	@Test
	public void clearMenuOffersEachButtonToItsOwnNode() {
		Player self = server.join("Steve", "chatcolor.clear", "chatcolor.clear.myself");
		say(self, "/ChatClear");
		assertEquals(Inventorys.clearMyself, self.getOpenInventory().getItem(1));
		// Each clear button is shown only to holders of its own node, and the other slot shows the
		// error item.
		assertEquals(Inventorys.errorItem, self.getOpenInventory().getItem(3));
		Player all = server.join("Alex", "chatcolor.clear", "chatcolor.clear.all");
		say(all, "/ChatClear");
		assertEquals(Inventorys.errorItem, all.getOpenInventory().getItem(1));
		assertEquals(Inventorys.clearAll, all.getOpenInventory().getItem(3));
	}
}

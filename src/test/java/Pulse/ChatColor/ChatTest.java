/*
 * Drives ordinary chat lines through the fixture's Server and checks what each player receives.
 * Lines cover the Chat-Format, the word filter, staff chat with a leading @, alerts with a leading
 * #, and the colour and amplifier codes. Colour and amplifier are changed by editing the player's
 * YAML file between lines, not through commands.
 */
package Pulse.ChatColor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.bukkit.entity.Player;
import org.junit.Test;

public class ChatTest extends ServerFixture {

	@Test
	public void formatFillsInPlayerAndWorldAndPlainPlayersSpeakWhite() {
		Player pl = server.join("Steve", "chatcolor.use");
		Player plain = server.join("Alex");
		assertEquals(chatLine("Steve", "&fhi &cred"), say(pl, "hi &cred"));
		// A player without chatcolor.use still gets the format's &f, but their own & codes reach
		// chat untranslated.
		assertEquals(chatLine("Alex", "&f") + "hi &cred", say(plain, "hi &cred"));
		// A name holding $ and a digit must appear in the line exactly as written.
		assertEquals(chatLine("Ev$1l", "&fhi"), say(server.join("Ev$1l", "chatcolor.use"), "hi"));
	}

	@Test
	public void filterBlocksHiddenWordsUnlessBypassed() {
		Player pl = server.join("Steve", "chatcolor.use");
		Player other = server.join("Alex");
		// The line is refused: the sender receives only the warning, and the other player receives
		// nothing.
		assertEquals(c("&cPlease watch your language!"), say(pl, "you B.A d-w9o*r(d)!"));
		assertEquals(1, pl.getMessages().size());
		assertTrue(other.getMessages().isEmpty());
		Player vip = server.join("Vip", "chatcolor.use", "chatcolor.filter.bypass");
		// The chatcolor.filter.bypass node lets a blocked word through unchanged.
		assertEquals(chatLine("Vip", "&fa badword"), say(vip, "a badword"));
	}

	@Test
	public void staffChatReachesOnlyStaff() {
		Player staff = server.join("Sam", "chatcolor.use", "chatcolor.staff");
		Player mate = server.join("Mia", "chatcolor.staff");
		Player pl = server.join("Steve", "chatcolor.use");
		// The leading @ is dropped but a later @ stays. Mia holds only chatcolor.staff and still
		// receives the line.
		assertEquals(c("&c[Staff] &fSam&8: &bhello @all"), say(staff, "@hello @all"));
		assertEquals(1, staff.getMessages().size());
		assertEquals(Collections.singletonList(c("&c[Staff] &fSam&8: &bhello @all")), mate.getMessages());
		assertTrue(pl.getMessages().isEmpty());
		assertEquals(ERROR, say(pl, "@hello"));
		// Mia's count stays at one, so the refused line never reached staff.
		assertEquals(1, mate.getMessages().size());
	}

	@Test
	public void alertGoesOutWithThePrefixInRed() {
		Player pl = server.join("Steve", "chatcolor.use", "chatcolor.alert");
		Player other = server.join("Alex", "chatcolor.use");
		say(pl, "#Restart soon");
		assertEquals(c("&4&l[Alert] &cRestart soon"), last(other));
		assertEquals(ERROR, say(other, "#hi"));
		assertEquals(1, other.getMessages().size());
		// Each player ends with one message: the sender has the alert, and Alex has only the
		// refusal.
		assertEquals(1, pl.getMessages().size());
	}

	@Test
	public void colourOutsideTheCodesAsksForOneAndOpensTheColourMenu() throws Exception {
		Player pl = server.join("Steve", "chatcolor.use");
		// The first line makes the player's file exist, so it can be edited.
		say(pl, "hi");
		edit("players/Steve.yml", "stats.chatColor", "17");
		say(pl, "hi");
		assertTrue(pl.getMessages().contains(c("&cError! You need to select a ChatColor!")));
		assertEquals(Inventorys.colorInvTitle, pl.getOpenInventory().getName());
	}

	@Test
	public void percentArrivesOnceInEveryColourAndStyle() throws Exception {
		Player pl = server.join("Steve", "chatcolor.use");
		Player other = server.join("Alex");
		// colour code, amplifier, and the codes they show as
		String[][] cases = { { "1", "1", "&f" }, { "2", "4", "&e&k" }, { "3", "6", "&d&m" }, { "4", "6", "&c&m" } };
		for (String[] style : cases) {
			say(pl, "hi");
			edit("players/Steve.yml", "stats.chatColor", style[0]);
			edit("players/Steve.yml", "stats.amplifier", style[1]);
			// Clears the setup line so that only the tested line is counted.
			other.getMessages().clear();
			say(pl, "50% off");
			// The Server builds the line with String.format on the event's format, so a % that
			// ended up in that format would be read as a conversion. The line must arrive exactly
			// once and unchanged.
			assertEquals(Collections.singletonList(chatLine("Steve", style[2] + "50% off")), other.getMessages());
		}
	}
}

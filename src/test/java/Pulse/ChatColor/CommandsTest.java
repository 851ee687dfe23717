/*
 * Runs each plug-in command as a chat line beginning with / and checks the reply, the stored
 * player file, and any menu that opens. Permission nodes are granted per player at join, with "*"
 * granting all of them. Results are read back from disk through stored, so each assertion sees
 * what the plug-in saved.
 */
package Pulse.ChatColor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Test;

public class CommandsTest extends ServerFixture {

	/**
	 * Expected both for a code the command does not know and for a missing argument.
	 */
	static final String USAGE = c("&cCorrect Usage&8 : &7&o/ChatColor (Color Code)");

	@Test
	public void chatColorSetsStoresAndShowsTheColour() {
		Player pl = server.join("Steve", "chatcolor.use", "chatcolor.color.a");
		assertEquals(c("&a&lYou Have Set Your ChatColor To Light Green!"), say(pl, "/ChatColor &a"));
		// The file stores its own number rather than the chat code: &a is saved as "6".
		assertEquals("6", stored(pl, "stats.chatColor"));
		assertEquals(chatLine("Steve", "&ahi"), say(pl, "hi"));
	}

	@Test
	public void chatColorRefusesMissingPermissionsAndWrongUsage() {
		Player pl = server.join("Steve", "chatcolor.use");
		assertEquals(ERROR, say(pl, "/ChatColor &a"));
		assertEquals(USAGE, say(pl, "/ChatColor &z"));
		assertEquals(USAGE, say(pl, "/ChatColor"));
		// None of the refused attempts changed the stored default "1".
		assertEquals("1", stored(pl, "stats.chatColor"));
		say(pl, "/ChatColor help");
		assertTrue(pl.getMessages().contains(c("&f&l/CC || Open The ChatColor GUI")));
		assertEquals(ERROR, say(server.join("Alex"), "/ChatColor &a"));
	}

	@Test
	public void ccAndChatOpenTheMainMenuWithItsPermission() {
		Player pl = server.join("Steve", "chatcolor.gui");
		say(pl, "/cc");
		assertEquals("\u00A78Chat Menu", pl.getOpenInventory().getName());
		// The main menu's slot 1 holds the colour menu item.
		assertEquals(Inventorys.colorGui, pl.getOpenInventory().getItem(1));
		pl.closeInventory();
		say(pl, "/Chat");
		assertEquals(Inventorys.mainInvTitle, pl.getOpenInventory().getName());
		Player other = server.join("Alex");
		assertEquals(ERROR, say(other, "/cc"));
		// Without the node, the player gets the error and no menu opens.
		assertNull(other.getOpenInventory());
	}

	@Test
	public void chatAmplifierSetsAnotherPlayersStyle() {
		Player pl = server.join("Steve", "*");
		Player target = server.join("Alex", "chatcolor.use");
		// The style letter m is stored as "6" in the target's file, and shows as &m.
		say(pl, "/ChatAmplifier Alex m");
		assertEquals("6", stored(target, "stats.amplifier"));
		assertEquals(chatLine("Alex", "&f&mhi"), say(target, "hi"));
		// Unknown letter, missing letter, and a caller without the node all give the same
		// permission error.
		assertEquals(ERROR, say(pl, "/ChatAmplifier Alex x"));
		assertEquals(ERROR, say(pl, "/ChatAmplifier Alex"));
		assertEquals(ERROR, say(target, "/ChatAmplifier Steve l"));
		assertEquals(c("&cThat player is not online!"), say(pl, "/ChatAmplifier Nobody l"));
		assertEquals("6", stored(target, "stats.amplifier"));
		// Setting another player's style leaves the caller's own amplifier at its default.
		assertEquals("1", stored(pl, "stats.amplifier"));
	}

	@Test
	public void infoAndAboutShowTheInfoMessages() {
		Player pl = server.join("Steve");
		say(pl, "/Info");
		// Copied because the next say clears the player's message list.
		List<String> info = new ArrayList<>(pl.getMessages());
		assertEquals(5, info.size());
		assertEquals(c("&3ChatColor: &7chat colours and styles"), info.get(1));
		say(pl, "/About");
		assertEquals(info, pl.getMessages());
	}

	@Test
	public void globalMuteSilencesAllButHoldersOfTheMuteNode() {
		Player mod = server.join("Mod", "chatcolor.mute");
		Player pl = server.join("Steve", "chatcolor.use");
		assertEquals(c("&cThe chat has been muted."), say(mod, "/GlobalMute"));
		// The mute notice is broadcast, so players without the node receive it too.
		assertEquals(c("&cThe chat has been muted."), last(pl));
		assertEquals(c("&cThe chat is muted right now."), say(pl, "hi"));
		assertEquals(1, pl.getMessages().size());
		// Mod still has only the mute notice, so Steve's refused line reached no one else.
		assertEquals(1, mod.getMessages().size());
		say(mod, "still here");
		// While the chat is muted, a holder of the mute node speaks in a different red format.
		assertEquals(c("&cMod &8&l: &cstill here"), last(pl));
		assertEquals(c("&aThe chat has been unmuted."), say(mod, "/GlobalMute"));
		// Without chatcolor.mute, the command produces no reply at all.
		assertNull(say(pl, "/GlobalMute"));
		assertEquals(chatLine("Steve", "&fhi"), say(pl, "hi"));
		final List<String> console = new ArrayList<>();
		// A sender that is not a Player is turned away even though it holds every permission.
		server.getPluginCommand("GlobalMute").execute(new CommandSender() {
			public String getName() {
				return "CONSOLE";
			}

			public boolean hasPermission(String permission) {
				return true;
			}

			public void sendMessage(String message) {
				console.add(message);
			}
		}, "GlobalMute", new String[0]);
		assertEquals(Collections.singletonList(c("&cOnly players can use this command!")), console);
	}

	@Test
	public void grammarTogglesTheCallersOwnFlag() {
		PlayerConfig.config = null; // as at server start, before any player file is loaded
		Player pl = server.join("Steve", "chatcolor.use", "chatcolor.grammar", "chatcolor.grammar.toggle", "chatcolor.gui");
		Player other = server.join("Alex", "chatcolor.grammar.toggle");
		assertEquals(c("&aYou have enabled Grammar!"), say(pl, "/Grammar"));
		assertEquals("1", stored(pl, "grammar.use"));
		assertEquals(c("&aYou have enabled Grammar!"), say(other, "/Grammar"));
		// With grammar on, "hi there" becomes "Hi there.": the first letter is capitalised and a
		// full stop is added.
		assertEquals(chatLine("Steve", "&fHi there."), say(pl, "hi there"));
		say(pl, "/cc");
		click(pl, 1);
		// Slot 1 opens the colour menu, and its slot 44 toggles grammar off again.
		assertEquals(c("&aYou have disabled Grammar!"), click(pl, 44));
		assertEquals("0", stored(pl, "grammar.use"));
		// Alex's flag stays on, so the toggle only ever touches the caller's own file.
		assertEquals("1", stored(other, "grammar.use"));
		assertEquals(chatLine("Steve", "&fhi there"), say(pl, "hi there"));
	}

	@Test
	public void reloadReadsTheChangedConfig() throws Exception {
		Player pl = server.join("Steve", "chatcolor.use", "chatcolor.reload");
		edit("config.yml", "Chat-Format", "%Player% says: ");
		assertEquals(c("&aChatColor has been reloaded"), say(pl, "/ReloadColorConfig"));
		// The new format has no world tag, and %Player% is replaced by the name.
		assertEquals(c("Steve says: &fhi"), say(pl, "hi"));
		assertEquals(ERROR, say(server.join("Alex"), "/ReloadColorConfig"));
	}

	@Test
	public void debugPutsThePlayersFileBackToDefaults() {
		Player pl = server.join("Steve", "*");
		say(pl, "/ChatColor &a");
		// Holding chatcolor.style.others is enough to set another player's amplifier.
		say(server.join("Alex", "chatcolor.style.others"), "/ChatAmplifier Steve l");
		say(pl, "/Grammar");
		assertEquals(c("&cDebugged your file!"), say(pl, "/DebugMyColorFile"));
		assertEquals("1", stored(pl, "stats.chatColor"));
		assertEquals("1", stored(pl, "stats.amplifier"));
		// These are the three defaults that PlayerConfig.create writes.
		assertEquals("0", stored(pl, "grammar.use"));
	}
}

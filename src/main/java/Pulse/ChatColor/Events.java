/*
 * Runs the plugin's chat menus and chat formatting. Clicks in menus whose titles match the ones
 * kept in Inventorys are cancelled and compared with template items. A choice writes a string code
 * under stats.amplifier, stats.chatColor or grammar.use through the static PlayerConfig, which
 * needs load, then config.set, then save, in that order. onPlayerChat reads those codes back,
 * applies the word filter and the '@' staff and '#' alert prefixes, and bakes a finished line into
 * the event format, or applies the mute state kept on Main.instance. broadcast starts a task that
 * reschedules itself and sends the configured Messages list every Delay seconds.
 */
package Pulse.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no fields of its own. All state it reads or writes lives in the static members of
 * PlayerConfig, ConfigVariables and Inventorys and on Main.instance, so any instance behaves the
 * same.
 */
public class Events implements Listener {

	/**
	 * Checks for Inventory Clicks (GUI)
	 * 
	 * @param event
	 *            - {@link InventoryClickEvent}
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {

		// The cast assumes every clicker is a Player; any other HumanEntity would throw a
		// ClassCastException here.
		Player player = (Player) event.getWhoClicked();

		// Null or air when an empty slot is clicked. Every test below calls equals on the template
		// item and passes this value as the argument, so a null is simply unequal and never
		// dereferenced.
		ItemStack clicked = event.getCurrentItem();

		// The view's top inventory, so a click in the player's own inventory below an open menu
		// still matches the menu title and is cancelled too.
		Inventory inventory = event.getInventory();

		// Main GUI
		if (inventory.getName().equals(Inventorys.mainInvTitle)) {
			// Cancelling stops the click from moving the display items out of or into the menu.
			event.setCancelled(true);

			// Items are matched by ItemStack equality with the templates in Inventorys, so a
			// changed name or lore on a template must be made when the menu is built too.
			if (Inventorys.amplifierGui.equals(clicked)) {
				player.openInventory(Inventorys.makeAmplifierGUI(player));
			} else if (Inventorys.colorGui.equals(clicked)) {
				player.openInventory(Inventorys.makeColorGUI(player));
			}

		}
		
		// Amplifier GUI
		if (inventory.getName().equals(Inventorys.amplifierInvTitle)) {
			// load selects this player's file in the shared PlayerConfig state, so it must run
			// before any config.set below. Otherwise the write lands in whichever player's file
			// was loaded last.
			PlayerConfig.load(player);

			event.setCancelled(true);

			if (Inventorys.bold.equals(clicked)) {
				// Opening the main menu replaces this view. The set and save that follow still run
				// because they don't depend on what is open.
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.BOLD
						+ "You Have Set Your Amplifier To Bold!");
				// Amplifier codes are the strings onPlayerChat matches: "1" normal, "2" italic,
				// "3" bold, "4" magic, "5" underline, "6" strikethrough. Any other stored value
				// leaves the chat format untouched.
				PlayerConfig.config.set("stats.amplifier", "3");
				// save takes no player, so it writes the file chosen by the load call at the top
				// of this block.
				PlayerConfig.save();
			}

			else if (Inventorys.italic.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.ITALIC
						+ "You Have Set Your Amplifier To Italic!");
				PlayerConfig.config.set("stats.amplifier", "2");
				PlayerConfig.save();
			}

			else if (Inventorys.magic.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&8&kiii &fYou Have Set Your Amplifier To Magic! &8&kiii"));
				PlayerConfig.config.set("stats.amplifier", "4");
				PlayerConfig.save();
			}

			else if (Inventorys.underline.equals(clicked)) {

				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.UNDERLINE
						+ "You Have Set Your Amplifier To Underline!");
				PlayerConfig.config.set("stats.amplifier", "5");
				PlayerConfig.save();

			}

			else if (Inventorys.strikethrough.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.STRIKETHROUGH
						+ "You Have Set Your Amplifier To Strikethrough!");
				PlayerConfig.config.set("stats.amplifier", "6");
				PlayerConfig.save();

			}

			else if (Inventorys.normal.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.WHITE
						+ "You Have Set Your Amplifier To Normal!");
				PlayerConfig.config.set("stats.amplifier", "1");
				PlayerConfig.save();

			} 
			
			else if (Inventorys.backbutton.equals(clicked)) {	
				// Closes before reopening, while the color and amplifier choices open the main
				// menu directly over the current one.
				player.closeInventory();
				player.openInventory(Inventorys.makeMainGUI(player));

			}	
		}
		
		// Clear Chat GUI
		if (inventory.getName().equals(Inventorys.clearTitle)) {
			event.setCancelled(true);

			if (Inventorys.clearMyself.equals(clicked)) {
				// One hundred empty lines push the player's earlier chat out of sight; nothing is
				// actually deleted.
				for (int i = 0; i < 100; i++) {
					player.sendMessage("");
				}

			} else if (Inventorys.clearAll.equals(clicked)) {
				// Sends 100 blank lines to every online player, so the message count grows with
				// the number of players.
				for (Player pla : Bukkit.getOnlinePlayers()) {
					for (int i = 0; i < 100; i++) {
						pla.sendMessage("");
					}
				}
			}

		}

		// Color GUI
		if (inventory.getName().equals(Inventorys.colorInvTitle)) {
			// Loaded once for the whole color block, so every wool branch and the grammar read
			// below operate on this player's file.
			PlayerConfig.load(player);
			
			event.setCancelled(true);
			
			if (Inventorys.wool2.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.DARK_GREEN.toString()
						+ ChatColor.BOLD
						+ "You Have Set Your ChatColor To Green!");
				// Color codes are the strings onPlayerChat branches on: 1 white, 2 yellow, 3 pink,
				// 4 red, 5 aqua, 6 green, 7 black, 8 blue, 9 dark gray, 10 gray, 11 gold, 12 dark
				// purple, 13 dark red, 14 dark aqua, 15 dark green, 16 dark blue. A stored value
				// outside these makes the chat handler reopen this menu.
				PlayerConfig.config.set("stats.chatColor", "15");
				PlayerConfig.save();
			} else if (Inventorys.wool4.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.DARK_RED.toString()
						+ ChatColor.BOLD + "You Have Set Your ChatColor To Red!");
				PlayerConfig.config.set("stats.chatColor", "13");
				PlayerConfig.save();
			} else if (Inventorys.woolf.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.WHITE.toString()
						+ ChatColor.BOLD + "You Have Set Your ChatColor To White!");
				PlayerConfig.config.set("stats.chatColor", "1");
				PlayerConfig.save();
			} else if (Inventorys.wool7.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.GRAY.toString()
						+ ChatColor.BOLD
						+ "You Have Set Your ChatColor To Light Gray!");
				PlayerConfig.config.set("stats.chatColor", "10");
				PlayerConfig.save();
			} else if (Inventorys.wool8.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.DARK_GRAY.toString()
						+ ChatColor.BOLD
						+ "You Have Set Your ChatColor To Dark Gray!");
				PlayerConfig.config.set("stats.chatColor", "9");
				PlayerConfig.save();
			} else if (Inventorys.woolc.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.RED.toString()
						+ ChatColor.BOLD
						+ "You Have Set Your ChatColor To Light Red!");
				PlayerConfig.config.set("stats.chatColor", "4");
				PlayerConfig.save();
			} else if (Inventorys.woole.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.YELLOW.toString()
						+ ChatColor.BOLD
						+ "You Have Set Your ChatColor To Yellow!");
				PlayerConfig.config.set("stats.chatColor", "2");
				PlayerConfig.save();
			} else if (Inventorys.woola.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.GREEN.toString()
						+ ChatColor.BOLD
						+ "You Have Set Your ChatColor To Light Green!");
				PlayerConfig.config.set("stats.chatColor", "6");
				PlayerConfig.save();
			} else if (Inventorys.woold.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.LIGHT_PURPLE.toString()
						+ ChatColor.BOLD + "You Have Set Your ChatColor To Pink!");
				PlayerConfig.config.set("stats.chatColor", "3");
				PlayerConfig.save();
			} else if (Inventorys.woolb.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD
						+ "You Have Set Your ChatColor To Light Blue!");
				PlayerConfig.config.set("stats.chatColor", "5");
				PlayerConfig.save();
			} else if (Inventorys.wool1.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.DARK_BLUE.toString()
						+ ChatColor.BOLD
						+ "You Have Set Your ChatColor To Dark Blue!");
				PlayerConfig.config.set("stats.chatColor", "16");
				PlayerConfig.save();
			} else if (Inventorys.wool9.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.BLUE.toString() + ChatColor.BOLD
						+ "You Have Set Your ChatColor To Blue!");
				PlayerConfig.config.set("stats.chatColor", "8");
				PlayerConfig.save();
			} else if (Inventorys.wool3.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.DARK_AQUA.toString()
						+ ChatColor.BOLD
						+ "You Have Set Your ChatColor To Dark Aqua!");
				PlayerConfig.config.set("stats.chatColor", "14");
				PlayerConfig.save();
			} else if (Inventorys.wool5.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.DARK_PURPLE.toString()
						+ ChatColor.BOLD
						+ "You Have Set Your ChatColor To Dark Purple!");
				PlayerConfig.config.set("stats.chatColor", "12");
				PlayerConfig.save();
			} else if (Inventorys.wool0.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.BLACK.toString() + ChatColor.BOLD
						+ "You Have Set Your ChatColor To Black!");
				PlayerConfig.config.set("stats.chatColor", "7");
				PlayerConfig.save();
			} else if (Inventorys.wool6.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD
						+ "You Have Set Your ChatColor To Gold!");
				PlayerConfig.config.set("stats.chatColor", "11");
				PlayerConfig.save();
			} 
			
			else if (Inventorys.grammar.equals(clicked)) {
				player.openInventory(Inventorys.makeMainGUI(player));
				// The permission node comes from the plugin config. Without it the click only
				// reopens the main menu and the grammar setting stays as it was.
				if (player.hasPermission(Main.instance.getConfig().getString(
						"Grammar-Toggle-Permission"))) {	
					// Toggles: a stored "1" becomes "0", and any other string, "0" included,
					// becomes "1".
					if (PlayerConfig.get().getString("grammar.use").equals("1")) {
						// Reloads the same player's file before writing, keeping the load, set and
						// save order that the shared PlayerConfig state needs.
						PlayerConfig.load(player);
						PlayerConfig.config.set("grammar.use", "0");
						PlayerConfig.save();
						player.sendMessage(ChatColor.GREEN
								+ "You have disabled Grammar!");
					} else {
						PlayerConfig.load(player);
						PlayerConfig.config.set("grammar.use", "1");
						PlayerConfig.save();
						player.sendMessage(ChatColor.GREEN
								+ "You have enabled Grammar!");
					}					
				} 
			}
			
			else if (Inventorys.errorItem.equals(clicked)) {
				// Closes the menu before sending the error text, so the player sees the message in
				// chat.
				player.closeInventory();
				player.sendMessage(ConfigVariables.ErrorMsg);
			}
			else if (Inventorys.backbutton.equals(clicked)) {
				// Only the color block's back button reopens without closing first; the amplifier
				// one closes, then opens.
				player.openInventory(Inventorys.makeMainGUI(player));
			} 
		}
	}

	/**
	 * Checks for when a Player chats
	 * 
	 * @param e
	 *            - {@link AsyncPlayerChatEvent}
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		// The mute flag is shared plugin state on Main.instance. While it is false the full
		// pipeline below runs, and while it is true only the branch at the end of this method
		// does.
		if (!Main.instance.chatMuted) {
			if (e.getMessage().contains("Connected with")
					&& e.getMessage().contains("minechat")) {
				// Cancelling does not return. The rest of the method still runs and may set a
				// format, but it never clears the cancellation, so the message stays hidden.
				e.setCancelled(true);
			}
			
			// All Chat Information Used
			Player pl = e.getPlayer();
			// Selects the sender's file so the amplifier code read next belongs to this player.
			PlayerConfig.load(pl);
			String amplifier = PlayerConfig.get().getString("stats.amplifier");
			String ColorPerm = Main.instance.getConfig().getString(
					"Chat-Color-Permission");
			// Trimmed text that drives grammar, the staff text and the choice of branch. The
			// filter below works on the raw untrimmed message instead.
			String noCapsmsg = e.getMessage().trim();
			String msg = noCapsmsg;
			String displayName = pl.getDisplayName();
			String world = pl.getWorld().getName();
			String format = Main.instance.getConfig().getString("Chat-Format");
			// Builds the line prefix. For a format "&7[%World%] %Player%: ", a display name Sam
			// and world "world", the result after translating & codes is "§7[world] Sam: ".
			String formatWithP = format.replace("%Player%", displayName);
			String formatWithWorld = formatWithP.replaceAll("%World%", world);
			String chatFormatColor = ChatColor.translateAlternateColorCodes(
					'&', formatWithWorld);
			// Staff lines use the account name, not the display name the public format uses.
			String staffChatFormat = ConfigVariables.StaffChatFormat
					.replace("%Player%", pl.getName());
			// Built from the trimmed text before grammar runs, so staff messages never get a
			// capital or a trailing period. For "@need help" the first '@' is removed, giving
			// "need help".
			String staffMessageUncomplete = msg.replaceAll("%World%", world);
			String StaffMessage = staffMessageUncomplete
					.replaceFirst("@", "");
			
			// Grammar
			if (pl.hasPermission(ConfigVariables.useGrammarPermission)) {
				// Uppercases only the first character. For "hello there" this gives "Hello there",
				// and the period is added below only when grammar.use is "1".
				String capitalizedMsg = (noCapsmsg.charAt(0) + "").toUpperCase() + noCapsmsg.substring(1);
				PlayerConfig.load(pl);
				if (PlayerConfig.get().getString("grammar.use").equals("1")) {
					// Runs only when the permission and the stored setting both allow it. A
					// leading '@' or '#' stays unchanged by uppercasing, so the prefix checks
					// below still match.
					msg = capitalizedMsg + ".";
				}
			}
			// Reloads the sender's file so PlayerConfig.config, read for the color further down,
			// still refers to this player.
			PlayerConfig.load(pl);
			
			// String Manipulation to Filter Messages
			String message = e.getMessage();
			// Lowercases the raw message and deletes punctuation, spaces and digits so spaced or
			// padded words still match filter entries. For example "Bad W0rd!" becomes "badwrd".
			String strippedMessage = message.toLowerCase()
					.replace(".", "")
					.replace(",", "")
					.replace("*", "")
					.replace("&", "")
					.replace("(", "")
					.replace(")", "")
					.replace("{", "")
					.replace("}", "")
					.replace("!", "")
					.replace("?", "")
					.replace("#", "")
					.replace(" ", "")
					.replace("\\w\\1+", "$1")
					.replace("^", "")
					.replace("%", "")
					.replace("\u0e22\u0e03", "")
					.replace("-", "")
					.replace("_", "")
					.replace("$", "")
					.replace("1", "")
					.replace("2", "")
					.replace("3", "")
					.replace("4", "")
					.replace("5", "")
					.replace("6", "")
					.replace("7", "")
					.replace("8", "")
					.replace("9", "")
					.replace("0", "");

			// Filter
			for (String word : Main.instance.getConfig().getStringList(
					"Chat-Filter")) {

				// The bypass node is checked once per filter entry. A holder skips every entry, so
				// their message is never filtered.
				if (!(pl.hasPermission(Main.instance.getConfig().getString(
						"Chat-Filter-Bypass-Permission")))) {

					// Entries are only lowercased, never stripped the way strippedMessage is. An entry
					// holding a space, digit or any other removed character can therefore never
					// match. Each matching entry sends the filter message again, and the event
					// stays cancelled.
					if (strippedMessage.contains(word.toLowerCase())) {
						pl.sendMessage(ChatColor.translateAlternateColorCodes(
								'&', Main.instance.getConfig().getString(
										"Chat-Filter-Message")));
						// Later branches still run after this and may set a format on the already
						// cancelled event.
						e.setCancelled(true);
					}
				}
			}
			
			// Grabs ChatColor
			String color = PlayerConfig.config.getString("stats.chatColor");
			
			// Escapes % so the message can be used inside the chat format
			msg = msg.replaceAll("%", "%%");
			
			// Checked before the prefixes, so a player without the color node can't use '@' or
			// '#'. Such text goes out plainly in white, and & codes in it are not translated.
			if (!(pl.hasPermission(ColorPerm))) {
				msg = chatFormatColor + ChatColor.WHITE + msg;
				e.setFormat(msg);
			}
			
			else if (msg.charAt(0) == '@') {
				// Only holders of the staff node may send. Otherwise the message is cancelled and
				// the sender gets the error text.
				if (pl.hasPermission(ConfigVariables.StaffChat)) {
					// The event is cancelled on every pass, whether or not the receiver holds the
					// node, so the public chat never shows a staff line. Each holder, the sender
					// included, gets the message directly.
					for (Player player : Bukkit.getOnlinePlayers()) {
						if (player.hasPermission(ConfigVariables.StaffChat)) {
							e.setCancelled(true);
							// Only the format part has its & codes translated; the player's text
							// after it is sent as typed.
							player.sendMessage(ChatColor
									.translateAlternateColorCodes('&',
											staffChatFormat) + StaffMessage);
						} else {
							e.setCancelled(true);
						}
					}
				} else {
					e.setCancelled(true);
					pl.sendMessage(ConfigVariables.ErrorMsg);
				}
			}
			
			else if (msg.charAt(0) == '#') {
				// The alert node name comes from the plugin config. Without it the message is
				// cancelled and the error text is sent.
				if (pl.hasPermission(Main.instance.getConfig().getString(
						"Alert-Permission"))) {
					// Removes the leading '#', the one the branch test just found.
					msg = msg.replaceFirst("#", "");
					// The result is the translated Alert-Prefix, a space, red, then the text with
					// its & codes translated. For "#Restart" this gives the prefix followed by "
					// §cRestart".
					msg = ChatColor.translateAlternateColorCodes(
							'&',
							Main.instance.getConfig().getString(
									"Alert-Prefix"))
							+ " "
							+ ChatColor.RED
							+ ChatColor.translateAlternateColorCodes('&', msg);
					// Unlike staff chat, the alert is not cancelled; it goes to everyone as the
					// event's chat line.
					e.setFormat(msg);
				} else {
					e.setCancelled(true);
					pl.sendMessage(ConfigVariables.ErrorMsg);
				}
			}
			
			// White
			else if (color.equals("1")) {
				// Every color group below has this shape: format prefix, color, an optional style
				// chosen by the amplifier code, then the message with & codes translated. An
				// amplifier outside "1" to "6" sets nothing, so the server's default format stays.
				if (amplifier.equals("1")) {
					// With prefix "§7Sam: " and message "hi &aall" this yields "§7Sam: §fhi
					// §aall", so players with the color node can recolor parts of their own text.
					msg = chatFormatColor + ChatColor.WHITE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					// Sets the whole finished line as the format. It carries no %1$s or %2$s
					// slots, so the format step only turns each %% back into a single %.
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.WHITE
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.WHITE
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {
					msg = chatFormatColor + ChatColor.WHITE
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.WHITE
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("6")) {
					msg = chatFormatColor + ChatColor.WHITE
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				}
			}
			
			// Yellow
			else if (color.equals("2")) {
				// Code "2", written by the woole item in the color menu.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.YELLOW
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.YELLOW
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.YELLOW
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {
					msg = chatFormatColor + ChatColor.YELLOW
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.YELLOW
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("6")) {
					msg = chatFormatColor + ChatColor.YELLOW
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				}
			}
			
			// Pink
			else if (color.equals("3")) {
				// Code "3", written by the woold item, shown as LIGHT_PURPLE.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.LIGHT_PURPLE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.LIGHT_PURPLE
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.LIGHT_PURPLE
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {

					msg = chatFormatColor + ChatColor.LIGHT_PURPLE
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.LIGHT_PURPLE
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("6")) {
					msg = chatFormatColor + ChatColor.LIGHT_PURPLE
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				}
			}
			
			// Red
			else if (color.equals("4")) {
				// Code "4", written by the woolc item.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.RED
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.RED
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.RED
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {

					msg = chatFormatColor + ChatColor.RED
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.RED
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("6")) {
					msg = chatFormatColor + ChatColor.RED
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				}
			}
			
			// Aqua
			else if (color.equals("5")) {
				// Code "5", written by the woolb item.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.AQUA
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.AQUA
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.AQUA
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {

					msg = chatFormatColor + ChatColor.AQUA
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.AQUA
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("6")) {

					msg = chatFormatColor + ChatColor.AQUA
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				}
			}
			
			// Green
			else if (color.equals("6")) {
				// Code "6", written by the woola item.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.GREEN
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.GREEN
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.GREEN
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {

					msg = chatFormatColor + ChatColor.GREEN
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.GREEN
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("6")) {

					msg = chatFormatColor + ChatColor.GREEN
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				}
			}

			// Black
			else if (color.equals("7")) {
				// Code "7", written by the wool0 item.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.BLACK
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.BLACK
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.BLACK
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {
					msg = chatFormatColor + ChatColor.BLACK
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.BLACK
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("6")) {

					msg = chatFormatColor + ChatColor.BLACK
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				}
			}

			// Blue
			else if (color.equals("8")) {
				// Code "8", written by the wool9 item.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.BLUE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.BLUE
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.BLUE
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {

					msg = chatFormatColor + ChatColor.BLUE
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.BLUE
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("6")) {

					msg = chatFormatColor + ChatColor.BLUE
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				}
			}

			// Dark Gray
			else if (color.equals("9")) {
				// Code "9", written by the wool8 item.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.DARK_GRAY
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.DARK_GRAY
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.DARK_GRAY
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {

					msg = chatFormatColor + ChatColor.DARK_GRAY
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.DARK_GRAY
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("6")) {

					msg = chatFormatColor + ChatColor.DARK_GRAY
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				}
			}

			// Light Gray
			else if (color.equals("10")) {
				// Code "10", written by the wool7 item and shown as GRAY.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.GRAY
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.GRAY
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.GRAY
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {

					msg = chatFormatColor + ChatColor.GRAY
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.GRAY
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				} else if (amplifier.equals("6")) {

					msg = chatFormatColor + ChatColor.GRAY
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				}

			}

			// Gold
			else if (color.equals("11")) {
				// Code "11", written by the wool6 item.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.GOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.GOLD
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.GOLD
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {
					msg = chatFormatColor + ChatColor.GOLD
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.GOLD
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("6")) {

					msg = chatFormatColor + ChatColor.GOLD
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				}
			}

			// Dark Purple
			else if (color.equals("12")) {
				// Code "12", written by the wool5 item.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.DARK_PURPLE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.DARK_PURPLE
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.DARK_PURPLE
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {
					msg = chatFormatColor + ChatColor.DARK_PURPLE
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.DARK_PURPLE
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("6")) {

					msg = chatFormatColor + ChatColor.DARK_PURPLE
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				}
			}

			// Dark Red
			else if (color.equals("13")) {
				// Code "13", written by the wool4 item.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.DARK_RED
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.DARK_RED
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.DARK_RED
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {
					msg = chatFormatColor + ChatColor.DARK_RED
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.DARK_RED
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("6")) {

					msg = chatFormatColor + ChatColor.DARK_RED
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				}
			}

			// Dark Aqua
			else if (color.equals("14")) {
				// Code "14", written by the wool3 item.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.DARK_AQUA
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.DARK_AQUA
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.DARK_AQUA
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {
					msg = chatFormatColor + ChatColor.DARK_AQUA
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.DARK_AQUA
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("6")) {
					msg = chatFormatColor + ChatColor.DARK_AQUA
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);

				}
			}

			// Dark Green
			else if (color.equals("15")) {
				// Code "15", written by the wool2 item.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.DARK_GREEN
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.DARK_GREEN
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.DARK_GREEN
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {
					msg = chatFormatColor + ChatColor.DARK_GREEN
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.DARK_GREEN
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("6")) {
					msg = chatFormatColor + ChatColor.DARK_GREEN
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				}
			}

			// Dark Blue
			else if (color.equals("16")) {
				// Code "16", written by the wool1 item, the last code the color menu writes.
				if (amplifier.equals("1")) {
					msg = chatFormatColor + ChatColor.DARK_BLUE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("2")) {
					msg = chatFormatColor + ChatColor.DARK_BLUE
							+ ChatColor.ITALIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("3")) {
					msg = chatFormatColor + ChatColor.DARK_BLUE
							+ ChatColor.BOLD
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("4")) {
					msg = chatFormatColor + ChatColor.DARK_BLUE
							+ ChatColor.MAGIC
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("5")) {
					msg = chatFormatColor + ChatColor.DARK_BLUE
							+ ChatColor.UNDERLINE
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else if (amplifier.equals("6")) {
					msg = chatFormatColor + ChatColor.DARK_BLUE
							+ ChatColor.STRIKETHROUGH
							+ ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				}
			}

			else {
				// Reached when the stored chatColor is none of "1" to "16". The player is told and
				// the color menu is reopened on the main thread, since this event runs async.
				pl.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&cError! You need to select a ChatColor!"));
				Bukkit.getScheduler().runTask(Main.instance, new Runnable() {
					public void run() {
						// pl is effectively final, so the task captures it and opens the menu for
						// the same player after this handler has returned.
						pl.openInventory(Inventorys.makeColorGUI(pl));
					}
				});

			}
		} else {
			// While chat is muted, holders of the configured mute node may still talk, with a
			// fixed red layout instead of their color settings.
			if (e.getPlayer().hasPermission(
					Main.instance.getConfig().getString("Mute-Permission"))) {
				// Translation covers the player's text too, so & codes in it take effect. For
				// player Sam and "hi" the line is "§cSam §8§l: §chi", with each % doubled first so
				// the format step keeps it.
				e.setFormat(ChatColor.translateAlternateColorCodes('&',
						ChatColor.RED + e.getPlayer().getName() + " &8&l: "
								+ ChatColor.RED + e.getMessage().replace("%", "%%")));

			} else {
				// Everyone else gets the configured muted notice, with its & codes translated.
				e.getPlayer()
						.sendMessage(
								ChatColor
										.translateAlternateColorCodes(
												'&',
												Main.instance.getConfig()
														.getString(
																"Chat-Is-Muted")));
				// Cancelled after the notice, so only the sender learns their message was dropped.
				e.setCancelled(true);

			}
		}
	}

	/**
	 * A broadcaster that broadcasts the configured messages every assigned
	 * delay
	 */
	public static void broadcast() {
		// Delay is read in seconds and multiplied by 20 to get ticks, so a Delay of 60 waits 1200
		// ticks. A Delay of 0 fires on the next tick.
		Bukkit.getScheduler().scheduleAsyncDelayedTask(
				Main.instance,
				new Runnable() {
					public void run() {
						// Rescheduling comes first, so the next cycle is queued before this one
						// broadcasts, and Delay is read again each cycle. Each extra call to
						// broadcast starts another independent chain.
						broadcast();
						// The list is read on every run. An empty or missing Messages list sends
						// nothing, but the chain keeps going.
						for (String msg : Main.instance.getConfig()
								.getStringList("Messages")) {
							// Each entry goes out as its own broadcast line, with & codes
							// translated.
							Bukkit.broadcastMessage(ChatColor
									.translateAlternateColorCodes('&', msg));
						}
					}
				}, Main.instance.getConfig().getInt("Delay") * 20L);
	}
}

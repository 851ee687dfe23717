/*
 * Runs the plugin's player commands and picks the branch by command name. Each branch checks a
 * permission and then opens a GUI from Inventorys, sends text, flips the shared
 * Main.instance.chatMuted flag, or edits a player's settings file. Edits to a settings file go
 * through PlayerConfig. PlayerConfig.load must run first so that PlayerConfig.config points at the
 * right player's data, and then set and save follow. Most permission nodes and the no-permission
 * text come from ConfigVariables. The mute, grammar and reload permissions are read from the live
 * config on each call.
 */
package Pulse.ChatColor;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor{

	/**
	 * These four values are copied from ConfigVariables when a Commands object is built.
	 * ConfigVariables reads the config once, when the class first loads, so running
	 * ReloadColorConfig later does not change these copies.
	 */
	String ColorPerm = ConfigVariables.ColorPerm;
	String ClearPerm = ConfigVariables.ClearPerm;
	String InventoryGUIPerm = ConfigVariables.InventoryGUIPerm;
	String ErrorMsg = ConfigVariables.ErrorMsg;
	
	
	
	/**
	 * Sends a fixed help block with '&' colour codes translated. It reads nothing from the config,
	 * so its text cannot be changed there.
	 */
	public void helpMsg(Player pl){
		pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m===================================================="));
		pl.sendMessage("");
		pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3&l/ChatColor (Code) || Select A ChatColor"));
		pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l/CC || Open The ChatColor GUI"));
		pl.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3&l/ChatClear || Clears The Chat"));
		pl.sendMessage("");
		pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m===================================================="));		
	}
	
	/**
	 * Reads the Info-Messages list fresh on every call, so it picks up ReloadColorConfig changes.
	 * Each line is sent with '&' codes translated, and an empty list sends nothing.
	 */
	public void infoMsg(Player pl){
     List<String> Msg = Main.instance.getConfig().getStringList("Info-Messages");
     for(String msg : Msg){
    	 pl.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
     }
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console and command blocks are turned away here, because every branch below needs a
		// Player to check permissions, open inventories or load a settings file.
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Only players can use this command!");
			return true;
		}
		Player pl = (Player) sender;
		// ChatClear does not clear anything directly; it only opens the clear GUI built by
		// Inventorys for this player.
		if(cmd.getName().equalsIgnoreCase("ChatClear")){
			if(!pl.hasPermission(ClearPerm)){
				pl.sendMessage(ErrorMsg);
			}
			else if(pl.hasPermission(ClearPerm)){
				pl.openInventory(Inventorys.makeClearGUI(pl));
			}
		}
		else if((cmd.getName().equalsIgnoreCase("Info")) || (cmd.getName().equalsIgnoreCase("About"))){
			infoMsg(pl);
		}
		else if (cmd.getName().equalsIgnoreCase("GlobalMute")){
			// Players without the mute permission get no reply at all in this branch.
			if (pl.hasPermission(Main.instance.getConfig().getString("Mute-Permission"))){
				// chatMuted lives on the plugin instance, so the flip is seen by everything
				// reading it. The broadcast message matches the new state: Global-Mute-Off after
				// unmuting, Global-Mute-On after muting.
				if (Main.instance.chatMuted){
					Main.instance.chatMuted = false;
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Global-Mute-Off")));
				}else{
					Main.instance.chatMuted = true;
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Global-Mute-On")));
				}
			}
		}
		else if(cmd.getName().equalsIgnoreCase("ChatAmplifier")){
			// The two-argument form is a player name followed by one letter. The name must match
			// an online player exactly.
			if(args.length==2){
				Player target = Bukkit.getPlayerExact(args[0]);
				if (target == null){
					pl.sendMessage(ChatColor.RED + "That player is not online!");
					return true;
				}
				// The target's file is loaded before the self check, so the set and save calls
				// below write to the target's file, not the sender's.
				PlayerConfig.load(target);
				// Naming yourself opens the amplifier GUI, ignores the letter, and checks no
				// permission on this path.
				if (pl.getName().equals(target.getName())){
					pl.openInventory(Inventorys.makeAmplifierGUI(pl));
				}else if(!pl.hasPermission(ConfigVariables.amplifierOthersPermission)){
					pl.sendMessage(ErrorMsg);
				}else if(args[1].equalsIgnoreCase("l")){
					PlayerConfig.config.set("stats.amplifier", "3");
					PlayerConfig.save();
				}else if(args[1].equalsIgnoreCase("o")){
					PlayerConfig.config.set("stats.amplifier", "2");
					PlayerConfig.save();
				}else if(args[1].equalsIgnoreCase("k")){
					PlayerConfig.config.set("stats.amplifier", "4");
					PlayerConfig.save();
				}else if(args[1].equalsIgnoreCase("r")){
					PlayerConfig.config.set("stats.amplifier", "1");
					PlayerConfig.save();
				}else if(args[1].equalsIgnoreCase("n")){
					PlayerConfig.config.set("stats.amplifier", "5");
					PlayerConfig.save();
				}else if(args[1].equalsIgnoreCase("m")){
					PlayerConfig.config.set("stats.amplifier", "6");
					PlayerConfig.save();
				}else{
					pl.sendMessage(ErrorMsg);
				}
			}else if(args.length!=0){
				pl.sendMessage(ErrorMsg);
			}else{
				if(pl.hasPermission(ConfigVariables.ChatAmplifierPermission)){
					pl.openInventory(Inventorys.makeAmplifierGUI(pl));
				}else{
					pl.sendMessage(ErrorMsg);
				}
			}
		}
		else if((cmd.getName().equalsIgnoreCase("CC")) || (cmd.getName().equalsIgnoreCase("Chat"))){
			if(args.length==0){
				if(pl.hasPermission(InventoryGUIPerm)){
					pl.openInventory(Inventorys.makeMainGUI(pl));
				}else{
					pl.sendMessage(ErrorMsg);
				}
			}else if(args.length>0){
				
				// "help" in any case shows the help text without a permission check. Any other
				// first argument is ignored and acts like no arguments.
				if(args[0].equalsIgnoreCase("Help")){
					helpMsg(pl);
				}
				else {
					if(pl.hasPermission(InventoryGUIPerm)){
						pl.openInventory(Inventorys.makeMainGUI(pl));
					}else{
						pl.sendMessage(ErrorMsg);
					}
				}
			
		}}
		else if(cmd.getName().equalsIgnoreCase("Grammar")){		
			// Players without the grammar toggle permission get no reply.
			if (pl.hasPermission(Main.instance.getConfig().getString("Grammar-Toggle-Permission")))
				{
				PlayerConfig.load(pl); //load player
				// The toggle works on strings: "1" becomes "0", and any other stored value becomes
				// "1".
				if (PlayerConfig.get().getString("grammar.use").equals("1")) {
					PlayerConfig.load(pl); //load player
					PlayerConfig.config.set("grammar.use", "0");
					PlayerConfig.save();
					pl.sendMessage(ChatColor.GREEN + "You have disabled Grammar!");
				} else {
					PlayerConfig.load(pl); //load player
					PlayerConfig.config.set("grammar.use", "1");
					PlayerConfig.save();
					pl.sendMessage(ChatColor.GREEN + "You have enabled Grammar!");
				}
			}
		}
		else if(cmd.getName().equalsIgnoreCase("ReloadColorConfig")){
			// This reloads Main's config, so calls that read getConfig() see the new values.
			// Values already copied into ConfigVariables and the fields above stay as they were.
			if (pl.hasPermission(Main.instance.getConfig().getString("ChatColor-Reload-Permission"))){
				Main.instance.reloadConfig();
				pl.sendMessage(ChatColor.GREEN + "ChatColor has been reloaded");
			}
			else{
				pl.sendMessage(ErrorMsg);
			}
		}
		else if(cmd.getName().equalsIgnoreCase("DebugMyColorFile")){
			// This runs for any player, with no permission check. The reply is sent before
			// PlayerConfig.create and save run for the sender.
			pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDebugged your file!"));
			PlayerConfig.create(pl);
			PlayerConfig.save();
		}
		else if(cmd.getName().equalsIgnoreCase("ChatColor")){
			if(!pl.hasPermission(ColorPerm)){
				pl.sendMessage(ErrorMsg);
			}
			else if((args.length>=1) && (args.length<=1)){
				// The sender's file must be loaded before any branch below calls
				// PlayerConfig.config.set.
				PlayerConfig.load(pl); //load player
				// Codes are matched case-sensitively with equals, so "&F" gets the usage message.
				// Each code has its own permission and stored number; here "&f" needs
				// InventoryGUIf and stores "1" under stats.chatColor.
				if(args[0].equals("&f")){
					if(pl.hasPermission(ConfigVariables.InventoryGUIf)){
					 pl.sendMessage(ChatColor.WHITE.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To White!");
					 PlayerConfig.config.set("stats.chatColor", "1");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
				 }
				} else if(args[0].equalsIgnoreCase("Help")){					
					helpMsg(pl);
				}
				else if(args[0].equals("&e")){
					// "&e" needs InventoryGUIe and stores "2". The numbers go up by one per branch
					// down to "&1", which stores "16".
					if(pl.hasPermission(ConfigVariables.InventoryGUIe)){
					   pl.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Yellow!");
					   PlayerConfig.config.set("stats.chatColor", "2");
					   PlayerConfig.save();
				 	}else{
				 	   pl.sendMessage(ErrorMsg);
				 	}
				}
				else if(args[0].equals("&d")){
					if(pl.hasPermission(ConfigVariables.InventoryGUId)){
					  pl.sendMessage(ChatColor.LIGHT_PURPLE.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Pink!");
					  PlayerConfig.config.set("stats.chatColor", "3");
					  PlayerConfig.save();
					}else{
					  pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&c")){
					if(pl.hasPermission(ConfigVariables.InventoryGUIc)){
					  pl.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Light Red!");
					  PlayerConfig.config.set("stats.chatColor", "4");
					  PlayerConfig.save();
					}else{
					  pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&b")){
					if(pl.hasPermission(ConfigVariables.InventoryGUIb)){
					 pl.sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Light Blue!");
					 PlayerConfig.config.set("stats.chatColor", "5");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&a")){
					if(pl.hasPermission(ConfigVariables.InventoryGUIa)){
					 pl.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Light Green!");
					 PlayerConfig.config.set("stats.chatColor", "6");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&0")){
					if(pl.hasPermission(ConfigVariables.InventoryGUI0)){
					 pl.sendMessage(ChatColor.BLACK.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Black!");
					 PlayerConfig.config.set("stats.chatColor", "7");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&9")){
					if(pl.hasPermission(ConfigVariables.InventoryGUI9)){
					 pl.sendMessage(ChatColor.BLUE.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Blue!");
					 PlayerConfig.config.set("stats.chatColor", "8");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&8")){
					if(pl.hasPermission(ConfigVariables.InventoryGUI8)){
					 pl.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Dark Gray!");
					 PlayerConfig.config.set("stats.chatColor", "9");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&7")){
					if(pl.hasPermission(ConfigVariables.InventoryGUI7)){
					 pl.sendMessage(ChatColor.GRAY.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Light Gray!");
					 PlayerConfig.config.set("stats.chatColor", "10");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&6")){
					if(pl.hasPermission(ConfigVariables.InventoryGUI6)){
					 pl.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Gold!");
					 PlayerConfig.config.set("stats.chatColor", "11");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&5")){
					if(pl.hasPermission(ConfigVariables.InventoryGUI5)){
					 pl.sendMessage(ChatColor.DARK_PURPLE.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Dark Purple!");
					 PlayerConfig.config.set("stats.chatColor", "12");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&4")){
					if(pl.hasPermission(ConfigVariables.InventoryGUI4)){
					 pl.sendMessage(ChatColor.DARK_RED.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Dark Red!");
					 PlayerConfig.config.set("stats.chatColor", "13");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&3")){
					if(pl.hasPermission(ConfigVariables.InventoryGUI3)){
					 pl.sendMessage(ChatColor.DARK_AQUA.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Dark Aqua!");
					 PlayerConfig.config.set("stats.chatColor", "14");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&2")){
					if(pl.hasPermission(ConfigVariables.InventoryGUI2)){
					 pl.sendMessage(ChatColor.DARK_GREEN.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Dark Green!");
					 PlayerConfig.config.set("stats.chatColor", "15");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
					}
				}
				else if(args[0].equals("&1")){
					if(pl.hasPermission(ConfigVariables.InventoryGUI1)){
					 pl.sendMessage(ChatColor.DARK_BLUE.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Dark Blue!");
					 PlayerConfig.config.set("stats.chatColor", "16");
					 PlayerConfig.save();
					}else{
					 pl.sendMessage(ErrorMsg);
					}
				}
				else {
					// Reached for a single argument that matches no listed code, such as "&g" or
					// "&E".
					pl.sendMessage(ChatColor.RED + "Correct Usage" + ChatColor.DARK_GRAY + " : " + ChatColor.GRAY.toString()  + ChatColor.ITALIC + "/ChatColor (Color Code)");
				}
			}
			else{
				// Reached with zero arguments or with two or more.
				pl.sendMessage(ChatColor.RED + "Correct Usage" + ChatColor.DARK_GRAY + " : " + ChatColor.GRAY.toString()  + ChatColor.ITALIC + "/ChatColor (Color Code)");
			}
		}
		return true;
	}
}

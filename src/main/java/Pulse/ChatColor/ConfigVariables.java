/*
 * Holds the plugin's permission nodes, messages and a GUI item as static fields read from
 * Main.instance's config. All of them are set during static initialisation, the first time any
 * code touches the class. Main.instance and its loaded config must exist before then. Because
 * nothing here reloads, the values stay fixed for the rest of the run. Two of the values, ErrorMsg
 * and StaffChatFormat, are stored with '&' colour codes already translated.
 */
package Pulse.ChatColor;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

public class ConfigVariables{
	
	/**
	 * The raw text is kept next to its translated form. Static initialisers run in textual order,
	 * so ErrorMsgRaw is set before ErrorMsg reads it.
	 */
	static String ErrorMsgRaw = Main.instance.getConfig().getString("No-Permission-Message");
	static String ErrorMsg = ChatColor.translateAlternateColorCodes('&', ErrorMsgRaw);
	static String ColorPerm = Main.instance.getConfig().getString("Chat-Color-Permission");
	static String ClearPerm = Main.instance.getConfig().getString("Chat-Clear-Permission");
	static String StaffChat = Main.instance.getConfig().getString("Staff-Chat-Permission");
	static String StaffChatFormatRaw = Main.instance.getConfig().getString("Staff-Chat-Format");
	static String StaffChatFormat = ChatColor.translateAlternateColorCodes('&', StaffChatFormatRaw);
	static String InventoryGUIPerm = Main.instance.getConfig().getString("Inventory-GUI-Open-Permission");
	static String AmplifierInventoryGUIPerm = Main.instance.getConfig().getString("Amplifier-GUI-Open-Permission");
	/**
	 * This reads the Chat-Clear-GUI-Name key, not a permission key.
	 */
	static String ClearGUIPerm = Main.instance.getConfig().getString("Chat-Clear-GUI-Name");
	static String InventoryGUIStar = Main.instance.getConfig().getString("Inventory-GUI-Color-All-Permission");
	/**
	 * Each numbered or lettered field pairs with one colour code in the ChatColor command. For
	 * example, InventoryGUI1 is checked for "&1" and InventoryGUIa for "&a".
	 */
	static String InventoryGUI1 = Main.instance.getConfig().getString("Inventory-GUI-Color-1-Permission");
	static String InventoryGUI2 = Main.instance.getConfig().getString("Inventory-GUI-Color-2-Permission");
	static String InventoryGUI3 = Main.instance.getConfig().getString("Inventory-GUI-Color-3-Permission");
	static String InventoryGUI4 = Main.instance.getConfig().getString("Inventory-GUI-Color-4-Permission");
	static String InventoryGUI5 = Main.instance.getConfig().getString("Inventory-GUI-Color-5-Permission");
	static String InventoryGUI6 = Main.instance.getConfig().getString("Inventory-GUI-Color-6-Permission");
	static String InventoryGUI7 = Main.instance.getConfig().getString("Inventory-GUI-Color-7-Permission");
	static String InventoryGUI8 = Main.instance.getConfig().getString("Inventory-GUI-Color-8-Permission");
	static String InventoryGUI9 = Main.instance.getConfig().getString("Inventory-GUI-Color-9-Permission");
	static String InventoryGUI0 = Main.instance.getConfig().getString("Inventory-GUI-Color-0-Permission");
	static String InventoryGUIa = Main.instance.getConfig().getString("Inventory-GUI-Color-a-Permission");
	static String InventoryGUIb = Main.instance.getConfig().getString("Inventory-GUI-Color-b-Permission");
	static String InventoryGUIc = Main.instance.getConfig().getString("Inventory-GUI-Color-c-Permission");
	static String InventoryGUId = Main.instance.getConfig().getString("Inventory-GUI-Color-d-Permission");
	static String InventoryGUIe = Main.instance.getConfig().getString("Inventory-GUI-Color-e-Permission");
	static String InventoryGUIf = Main.instance.getConfig().getString("Inventory-GUI-Color-f-Permission");
	/**
	 * This reads the same Amplifier-GUI-Open-Permission key as AmplifierInventoryGUIPerm, so both
	 * fields always hold the same value.
	 */
	static String ChatAmplifierPermission = Main.instance.getConfig().getString("Amplifier-GUI-Open-Permission");
	static String useGrammarPermission = Main.instance.getConfig().getString("Use-Grammar-Permission");
	static String italicPermission = Main.instance.getConfig().getString("Italic-Permission");
	static String boldPermission = Main.instance.getConfig().getString("Bold-Permission");
	static String magicPermission = Main.instance.getConfig().getString("Magic-Permission");
	static String underlinePermission = Main.instance.getConfig().getString("Underline-Permission");
	static String strikethroughPermission = Main.instance.getConfig().getString("Strikethrough-Permission");
	static String amplifierOthersPermission = Main.instance.getConfig().getString("Amplifier-Others-Permission");
	/**
	 * Read as a whole ItemStack from Color-GUI-Materials, so the config must store a serialised
	 * item under that key rather than a material name.
	 */
	static ItemStack ColorGUIBlock = Main.instance.getConfig().getItemStack("Color-GUI-Materials");
	static String ClearSelfPerm = Main.instance.getConfig().getString("Clear-Myself-Perm");
	static String ClearAllPerm = Main.instance.getConfig().getString("Clear-All-Perm");
	
}

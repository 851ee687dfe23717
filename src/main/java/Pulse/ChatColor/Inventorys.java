/*
 * Builds the plugin's chat-colour menus as Bukkit inventories from the plugin config, using items
 * prepared once when the class is first loaded. Static fields read their names and materials from
 * Main.instance's config in textual order, so the plugin instance and its config must exist before
 * anything touches this class. The four make methods each create a fresh inventory for one player
 * and fill fixed slots, putting the shared errorItem wherever that player lacks the slot's
 * permission. Items are built by createIcons, createColorIcons or createColorIcon, which differ
 * only in how the display name is formatted.
 */
package Pulse.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventorys {
	/**
	 * Each title turns '&' codes into real colour codes and is read only once, at class
	 * initialisation, so changing the config afterwards does not change these values unless other
	 * code reassigns them.
	 */
	public static String mainInvTitle = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Main-GUI-Name"));
	public static String amplifierInvTitle = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Amplifier-GUI-Name"));
	public static String colorInvTitle = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Color-GUI-Name"));
	public static String clearTitle = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Chat-Clear-GUI-Name"));
	/**
	 * Sixteen colour icons, one per chat colour code; each field's suffix is the code character
	 * its config key uses.
	 */
	public static ItemStack woolf, wool6, wool5, wool1, woole, woola, woold, wool8, wool0, wool7, woolb, wool3, wool2, wool4, woolc, wool9;
	static {
		// The static block runs after the title fields and before the icon fields below, because
		// Java initialises static members in source order.
		woolf = createColorIcon(DyeColor.WHITE, ChatColor.WHITE, Main.instance.getConfig().getString("Chat-Color-f-Item-Name"));
		wool6 = createColorIcon(DyeColor.ORANGE, ChatColor.GOLD, Main.instance.getConfig().getString("Chat-Color-6-Item-Name"));
		wool5 = createColorIcon(DyeColor.MAGENTA, ChatColor.DARK_PURPLE, Main.instance.getConfig().getString("Chat-Color-5-Item-Name"));
		wool1 = createColorIcon(DyeColor.BLUE, ChatColor.DARK_BLUE, Main.instance.getConfig().getString("Chat-Color-1-Item-Name"));
		woole = createColorIcon(DyeColor.YELLOW, ChatColor.YELLOW, Main.instance.getConfig().getString("Chat-Color-e-Item-Name"));
		woola = createColorIcon(DyeColor.LIME, ChatColor.GREEN, Main.instance.getConfig().getString("Chat-Color-a-Item-Name"));
		woold = createColorIcon(DyeColor.PINK, ChatColor.LIGHT_PURPLE, Main.instance.getConfig().getString("Chat-Color-d-Item-Name"));
		wool8 = createColorIcon(DyeColor.GRAY, ChatColor.DARK_GRAY, Main.instance.getConfig().getString("Chat-Color-8-Item-Name"));
		wool0 = createColorIcon(DyeColor.BLACK, ChatColor.BLACK, Main.instance.getConfig().getString("Chat-Color-0-Item-Name"));
		wool7 = createColorIcon(DyeColor.SILVER, ChatColor.GRAY, Main.instance.getConfig().getString("Chat-Color-7-Item-Name"));
		woolb = createColorIcon(DyeColor.LIGHT_BLUE, ChatColor.AQUA, Main.instance.getConfig().getString("Chat-Color-b-Item-Name"));
		wool3 = createColorIcon(DyeColor.CYAN, ChatColor.DARK_AQUA, Main.instance.getConfig().getString("Chat-Color-3-Item-Name"));
		wool2 = createColorIcon(DyeColor.GREEN, ChatColor.DARK_GREEN, Main.instance.getConfig().getString("Chat-Color-2-Item-Name"));
		wool4 = createColorIcon(DyeColor.RED, ChatColor.DARK_RED, Main.instance.getConfig().getString("Chat-Color-4-Item-Name"));
		woolc = createColorIcon(DyeColor.RED, ChatColor.RED, Main.instance.getConfig().getString("Chat-Color-c-Item-Name"));
		wool9 = createColorIcon(DyeColor.BLUE, ChatColor.BLUE, Main.instance.getConfig().getString("Chat-Color-9-Item-Name"));
	}
	/**
	 * Shown in place of any option the viewing player may not use, so the same instance fills
	 * every denied slot across all menus.
	 */
	public static ItemStack errorItem = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("No-Permissions-Item")), Main.instance.getConfig().getString("No-Permissions-Item-Name"));
	public static ItemStack grammar = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Grammar-Item")), Main.instance.getConfig().getString("Grammar-Item-Name"));
	public static ItemStack italic = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Italic-Item")), Main.instance.getConfig().getString("Italic-Name"));
	public static ItemStack bold = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Bold-Item")), Main.instance.getConfig().getString("Bold-Name"));
	public static ItemStack strikethrough = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Strikethrough-Item")), Main.instance.getConfig().getString("Strikethrough-Name"));
	public static ItemStack magic = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Magic-Item")), Main.instance.getConfig().getString("Magic-Name"));
	public static ItemStack underline = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Underline-Item")), Main.instance.getConfig().getString("Underline-Name"));
	public static ItemStack normal = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Normal-Item")), Main.instance.getConfig().getString("Normal-Name"));
	public static ItemStack backbutton = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Back-Item")), Main.instance.getConfig().getString("Back-Item-Name"));
	public static ItemStack amplifierGui = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Amplifier-GUI-Item")), Main.instance.getConfig().getString("Amplifier-GUI-Item-Name"));
	public static ItemStack colorGui = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Color-GUI-Item")), Main.instance.getConfig().getString("Color-GUI-Item-Name"));
	public static ItemStack clearMyself = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Clear-Myself-Item")), Main.instance.getConfig().getString("Clear-Myself-Item-Name"));
	public static ItemStack clearAll = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Clear-All-Item")), Main.instance.getConfig().getString("Clear-All-Item-Name"));
	
	/**
	 * Looks up the display name as given, translates '&' codes in it, and stores it on a new
	 * single item of the given material.
	 */
	public static ItemStack createIcons(Material material, String name) {	     // Making the items for inventory GUI.
		ItemStack icon = new ItemStack(material);
		ItemMeta iconMeta = icon.getItemMeta();
		// Translation makes a config name such as "&aBack" show in green.
		iconMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		icon.setItemMeta(iconMeta);
		return icon;
	}
	
	/**
	 * Unlike createIcons, the name is stored unchanged, because createColorIcon already prefixes a
	 * real colour code and passes the finished string.
	 */
	public static ItemStack createColorIcons(Material material, String name) {	     // Making the items for inventory GUI.
		ItemStack icon = new ItemStack(material);
		ItemMeta iconMeta = icon.getItemMeta();
		iconMeta.setDisplayName(name);
		icon.setItemMeta(iconMeta);
		return icon;
	}
	
	/**
	 * Gives every colour icon the same material, read from Color-GUI-Materials, and tells the
	 * icons apart by damage value and name colour.
	 */
	public static ItemStack createColorIcon(DyeColor woolColor, ChatColor nameColor, String itemName) {	     // Making the items for inventory GUI.
		// For example, ChatColor.GOLD and a configured name "Gold" give a display name of the gold
		// colour code followed by "Gold"; any '&' codes in itemName are left untranslated by
		// createColorIcons.
		ItemStack stack = createColorIcons(Material.matchMaterial(Main.instance.getConfig().getString("Color-GUI-Materials")), nameColor.toString() + itemName); 
		// The wool data value of the dye colour becomes the item's durability, so with a wool
		// material the icon shows that dye colour.
		stack.setDurability(woolColor.getWoolData());
		return stack;
	}
	
	/**
	 * A 45-slot inventory is five rows of nine; the sixteen colours sit in the middle columns of
	 * rows two to four, back in the bottom-left corner (36) and grammar in the bottom-right (44).
	 */
	public static Inventory makeColorGUI(Player pl) {
		Inventory inv = Bukkit.getServer().createInventory(null, 45, colorInvTitle);
		// The back button is placed for every player, without a permission check.
		inv.setItem(36, backbutton);
		// Each colour is granted by its own permission or by the star permission, which unlocks
		// every colour at once; without either, the slot gets errorItem rather than staying empty.
		if (pl.hasPermission(ConfigVariables.InventoryGUI0) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(10, wool0);
		}
		else {
			inv.setItem(10, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUI1) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(11, wool1);
		}
		else {
			inv.setItem(11, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUI2) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(12, wool2);
		}
		else {
			inv.setItem(12, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUI3) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(13, wool3);
		}
		else {
			inv.setItem(13, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUI4) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(14, wool4);
		}
		else {
			inv.setItem(14, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUI5) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(15, wool5);
		}
		else {
			inv.setItem(15, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUI6) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(16, wool6);
		}
		else {
			inv.setItem(16, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUI7) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(19, wool7);
		}	
		else {
			inv.setItem(19, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUI8) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(20, wool8);
		}
		else {
			inv.setItem(20, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUI9) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(21, wool9);
		}
		else {
			inv.setItem(21, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUIa) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(22, woola);
		}
		else {
			inv.setItem(22, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUIb) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(23, woolb);
		}
		else {
			inv.setItem(23, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUIc) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(24, woolc);
		}
		else {
			inv.setItem(24, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUId) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(25, woold);
		}
		else {
			inv.setItem(25, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUIe) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(28, woole);
		}
		else {
			inv.setItem(28, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.InventoryGUIf) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(29, woolf);
		}
		else {
			inv.setItem(29, errorItem);
		}
		// Grammar only checks its own permission; the star permission does not unlock it.
		if(pl.hasPermission(ConfigVariables.useGrammarPermission)) {
			inv.setItem(44, grammar);
		}
		else {
			inv.setItem(44, errorItem);
		}
		return inv;
	}
	
	/**
	 * Builds one row of nine slots: the plain-text option on the left, the back button on the
	 * right and five style options between them.
	 */
	public static Inventory makeAmplifierGUI(Player pl) {	// We create the Amplifier GUI
		Inventory inv = Bukkit.getServer().createInventory(null, 9, amplifierInvTitle);
		// The normal option is always placed, so every player who opens this menu can return to
		// unstyled text.
		inv.setItem(0, normal);
		inv.setItem(8, backbutton);
		// As in the colour menu, either the style's own permission or the star permission places
		// the real item in slots 1 to 5.
		if (pl.hasPermission(ConfigVariables.boldPermission) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(1, bold);
		}
		else {
			inv.setItem(1, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.italicPermission) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(2, italic);
		}
		else {
			inv.setItem(2, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.underlinePermission) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(3, underline);
		}
		else {
			inv.setItem(3, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.magicPermission) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(4, magic);
		}
		else {
			inv.setItem(4, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.strikethroughPermission) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
			inv.setItem(5, strikethrough);
		}	
		else {
			inv.setItem(5, errorItem);
		}
		return inv;
	}

	/**
	 * A hopper inventory has five slots (0 to 4); the colour menu entry goes in slot 1 and the
	 * amplifier entry in slot 3, leaving slots 0, 2 and 4 empty.
	 */
	public static Inventory makeMainGUI(Player pl) {	 	 // We create the GUI
			Inventory inv = Bukkit.getServer().createInventory(null, InventoryType.HOPPER, mainInvTitle);
			// Both entries accept the star permission in addition to their own, matching the
			// submenus they open.
			if(pl.hasPermission(ConfigVariables.InventoryGUIPerm) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
					inv.setItem(1, colorGui);
			}
			else {
				inv.setItem(1, errorItem);
			}
			if(pl.hasPermission(ConfigVariables.AmplifierInventoryGUIPerm) || pl.hasPermission(ConfigVariables.InventoryGUIStar)) {
				inv.setItem(3, amplifierGui);
			}
			else {
				inv.setItem(3, errorItem);
			}
			return inv;
	}

	/**
	 * A hopper like the main menu: clear myself at slot 1 and clear all at slot 3, each for the
	 * holders of its own permission.
	 */
	public static Inventory makeClearGUI(Player pl) {
		// Neither option checks the star permission, so holders of it alone see errorItem in both
		// slots.
		Inventory inv = Bukkit.getServer().createInventory(null, InventoryType.HOPPER, clearTitle);
		// Slot 1 mirrors the colour entry's position in the main menu, and slot 3 mirrors the
		// amplifier entry's.
		if (pl.hasPermission(ConfigVariables.ClearSelfPerm)) {
			inv.setItem(1, clearMyself);
		}
		else {
			inv.setItem(1, errorItem);
		}
		if (pl.hasPermission(ConfigVariables.ClearAllPerm)) {
			inv.setItem(3, clearAll);
		}
		else {
			inv.setItem(3, errorItem);
		}
		return inv;
	}
}

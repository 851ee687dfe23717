// Stand-in for the Bukkit API (the host: Minecraft's server), written only for the calls this plug-in makes.
// Beside the API it plays the host: it loads the plug-in from its plugin.yml, lets players join,
// runs their commands and chat lines and their clicks in menus.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File pluginsFolder;
	private final List<Player> players = new CopyOnWriteArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final AtomicInteger taskIds = new AtomicInteger();
	private final Thread mainThread = Thread.currentThread();
	private final Queue<Runnable> mainTasks = new ConcurrentLinkedQueue<>();

	/**
	 * A server whose plug-ins keep their data under root/plugins/; it becomes Bukkit's server, and
	 * the thread that makes it is its main thread.
	 */
	public Server(File root) {
		pluginsFolder = new File(root, "plugins");
		Bukkit.server = this;
	}

	/** Loads and enables the plug-in whose plugin.yml is on the classpath. */
	public JavaPlugin load() throws Exception {
		ClassLoader loader = Server.class.getClassLoader();
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		for (String name : description.getCommands().keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	/** The permission "*" grants every permission. */
	public Player join(String name, String... permissions) {
		Player player = new Player(name, Arrays.asList(permissions));
		players.add(player);
		return player;
	}

	/**
	 * A line that starts with / runs that command; any other line is said in chat. As on a real
	 * server, the chat event fires off the main thread, and the tasks it hands to runTask run on the
	 * main thread after it.
	 */
	public void chat(Player player, String text) {
		if (text.startsWith("/")) {
			String[] words = text.substring(1).trim().split(" +");
			PluginCommand command = getPluginCommand(words[0]);
			if (command == null) {
				player.sendMessage("Unknown command.");
			} else {
				command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
			return;
		}
		final AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		FutureTask<Void> async = new FutureTask<>(new Runnable() {
			public void run() {
				fire(event);
			}
		}, null);
		new Thread(async).start();
		try {
			async.get();
		} catch (ExecutionException e) {
			throw (RuntimeException) e.getCause();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		if (!event.isCancelled()) {
			broadcastMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
		}
		for (Runnable task; (task = mainTasks.poll()) != null;) {
			task.run();
		}
	}

	/** A click on a slot of the menu the player has open; nothing when none is open. */
	public void click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		if (inventory != null) {
			fire(new InventoryClickEvent(player, inventory, inventory.getItem(slot)));
		}
	}

	private void fire(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						if (e.getCause() instanceof RuntimeException) {
							throw (RuntimeException) e.getCause();
						}
						throw new IllegalStateException(e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** Runs the task on a thread of its own after delay ticks of 50 ms. */
	public int scheduleAsyncDelayedTask(JavaPlugin plugin, final Runnable task, final long delay) {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(delay * 50);
				} catch (InterruptedException e) {
					return;
				}
				task.run();
			}
		});
		thread.setDaemon(true);
		thread.start();
		return taskIds.incrementAndGet();
	}

	/** Runs the task on the main thread, once the chat line that handed it over is done. */
	public int runTask(JavaPlugin plugin, Runnable task) {
		mainTasks.add(task);
		return taskIds.incrementAndGet();
	}

	public boolean isPrimaryThread() {
		return Thread.currentThread() == mainThread;
	}

	public Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(size, title);
	}

	public Inventory createInventory(InventoryHolder holder, InventoryType type, String title) {
		return new Inventory(type.getDefaultSize(), title);
	}

	public Collection<Player> getOnlinePlayers() {
		return players;
	}

	public Player getPlayerExact(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public void broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
	}
}

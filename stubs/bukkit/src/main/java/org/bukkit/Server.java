// Stands in for a Minecraft server running Bukkit: loads plug-ins, keeps the console and players, and runs what they type.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final Console console = new Console();
	private final Map<String, OnlinePlayer> players = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	/** Reads plugin.yml from the plug-in's class loader, creates its main class and enables it. */
	public JavaPlugin load(ClassLoader classLoader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(classLoader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, classLoader).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()), classLoader);
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Console getConsoleSender() {
		return console;
	}

	/** The player of that name, created on first use. */
	public OnlinePlayer player(String name) {
		return players.computeIfAbsent(name, OnlinePlayer::new);
	}

	/** A line the player types in chat: one starting with "/" goes to the listeners, then runs unless one cancelled it. */
	public void chat(String name, String text) {
		OnlinePlayer player = player(name);
		if (!text.startsWith("/")) {
			System.out.println("<" + name + "> " + text);
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			dispatchCommand(player, event.getMessage().substring(1));
		}
	}

	/** Runs a command line, without its "/", through the executor of the plug-in that declares its name. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	/** Prints each message it receives after its name, and keeps it. */
	public abstract static class Sender implements CommandSender {
		private final String name;
		private final List<String> messages = new ArrayList<>();

		Sender(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void sendMessage(String message) {
			messages.add(message);
			System.out.println(name + "> " + message);
		}

		public List<String> getMessages() {
			return messages;
		}
	}

	public static class Console extends Sender implements ConsoleCommandSender {
		Console() {
			super("CONSOLE");
		}

		public boolean hasPermission(String name) {
			return true;
		}
	}

	public static class OnlinePlayer extends Sender implements Player {
		private boolean op;
		private int level;

		OnlinePlayer(String name) {
			super(name);
		}

		public void setOp(boolean op) {
			this.op = op;
		}

		public boolean isOp() {
			return op;
		}

		public boolean hasPermission(String name) {
			return op;
		}

		public int getLevel() {
			return level;
		}

		/** The UUID that an offline-mode server gives the name. */
		public UUID getUniqueId() {
			return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
		}

		public World getWorld() {
			return () -> "world";
		}
	}

	/**
	 * Loads each plug-in jar given in its own class loader, then reads standard input: "NAME: text" is what
	 * player NAME types in chat, "op NAME" makes NAME an operator, any other line is a console command. The
	 * end of input stops the server.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = new Server(new File("plugins"));
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		Pattern chat = Pattern.compile("(\\w+): (.*)");
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			Matcher matcher = chat.matcher(line);
			if (line.startsWith("op ")) {
				server.player(line.substring(3).trim()).setOp(true);
			} else if (matcher.matches()) {
				server.chat(matcher.group(1), matcher.group(2));
			} else if (!line.isBlank()) {
				server.dispatchCommand(server.getConsoleSender(), line);
			}
		}
		server.stop();
	}
}

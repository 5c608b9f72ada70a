// Test helper for the plug-ins' tests: loads the module's plug-in from its plugin.yml through the stand-in server.
package org.bukkit;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

public abstract class PluginTest {
	@TempDir
	protected File plugins;
	protected Server server;
	protected Path config;

	@BeforeEach
	protected void start() throws Exception {
		server = new Server(plugins);
		server.load(getClass().getClassLoader());
		config = plugins.toPath().resolve("Helpeur/config.yml");
	}

	/** The messages that sender received while typed ran. */
	protected static List<String> said(Server.Sender sender, Runnable typed) {
		int before = sender.getMessages().size();
		typed.run();
		return List.copyOf(sender.getMessages().subList(before, sender.getMessages().size()));
	}

	protected List<String> type(String name, String line) {
		return said(server.player(name), () -> server.chat(name, line));
	}

	protected List<String> console(String line) {
		return said(server.getConsoleSender(), () -> server.dispatchCommand(server.getConsoleSender(), line));
	}
}

// Test helper for the plug-ins' tests: loads the module's plug-in from its plugin.yml through the stand-in server.
package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

public abstract class PluginTest {
	@TempDir
	protected File plugins;
	protected Server server;
	protected Path config;
	/** What the plug-in printed on standard output while it was enabled. */
	protected String enabled;

	@BeforeEach
	protected void start() throws Throwable {
		server = new Server(plugins);
		enabled = printed(() -> server.load(getClass().getClassLoader()));
		config = plugins.toPath().resolve("Helpeur/config.yml");
	}

	/** What action printed on standard output. */
	protected static String printed(Executable action) throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			action.execute();
		} finally {
			System.setOut(out);
		}
		return bytes.toString(StandardCharsets.UTF_8);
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

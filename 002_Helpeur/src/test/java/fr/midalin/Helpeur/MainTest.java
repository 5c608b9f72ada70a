package fr.midalin.Helpeur;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.PluginTest;
import org.junit.jupiter.api.Test;

class MainTest extends PluginTest {
	private static final String PREFIX = "\u00a7f[\u00a76Helpeur\u00a7f]";
	/**
	 * One shared reply for an unknown /hr subcommand, a disabled or unknown help page, extra
	 * arguments and a switched-off command.
	 */
	private static final String UNLOAD = PREFIX + " \u00a7cThis command is not available.";
	/**
	 * These replies take the place of the server's plugin list and version output, and the version
	 * line fills in the typing player's name.
	 */
	private static final List<String> PLUGINS = List.of("\u00a7fPlugins (0):");
	private static final List<String> VERSION = List.of("\u00a7fThis server runs its own version, Steve.");

	@Test
	void enableWritesConfigAndDisableSaysUnload() throws Exception {
		// The console keeps every message since the server was created, so after setup the load
		// line must be the only one.
		assertEquals(List.of("\u00a7b[Helpeur] Version : \u00a7a1.0\u00a7a Load Successfully !"), server.getConsoleSender().getMessages());
		// Byte-for-byte equality means the bundled resource must be copied unchanged, with its
		// comments and layout.
		assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(config));
		assertEquals(List.of("\u00a7b[Helpeur] Version : \u00a7a1.0\u00a7c Unload Successfully !"), said(server.getConsoleSender(), server::stop));
	}

	@Test
	void hrListsHelpeurAndInfo() {
		assertEquals("\u00a76/help \u00a7f| \u00a7eShows the help.", type("Steve", "/hr").get(1));
		assertEquals(List.of(" ", "        " + PREFIX + " \u00a7aPlugin by \u00a7eKestrel", " "), console("hr info"));
		assertEquals(List.of(UNLOAD), type("Steve", "/hr foo"));
	}

	@Test
	void reloadReadsTheFileAgainForOperatorsOnly() throws Exception {
		// Page 2 is read once before the file changes, so the later check shows that a refused
		// reload leaves the loaded page in place.
		type("Steve", "/help 2");
		// The new reload_message uses %player%, which the reply fills in with the name of the
		// sender who reloads.
		Files.writeString(config, "Help2: ['&6Changed']\nreload_message: ' &aReloaded by %player%'\n");
		assertEquals(List.of(PREFIX + " \u00a7cYou do not have the permission, Steve."), type("Steve", "/hr reload"));
		assertEquals(List.of("\u00a76Help 2 \u00a7f| \u00a7eRules: be kind."), type("Steve", "/help 2"));
		server.player("Alex").setOp(true);
		assertEquals(List.of(PREFIX + " \u00a7aReloaded by Alex"), type("Alex", "/hr reload"));
		assertEquals(List.of("\u00a76Changed"), type("Steve", "/help 2"));
	}

	@Test
	void helpPagesWithPlaceholders() {
		assertEquals(List.of("\u00a76Help \u00a7f| \u00a7eWelcome Steve, see /help 2 to /help 5."), type("Steve", "/help"));
		assertEquals(List.of("\u00a76Help 2 \u00a7f| \u00a7eRules: be kind."), type("Steve", "/help 2"));
		assertEquals(List.of("\u00a76Help 3 \u00a7f| \u00a7eStaff: ask an operator."), type("Steve", "/help 3"));
		assertEquals(List.of("\u00a76Help 4 \u00a7f| \u00a7eYou are in world at level 0."), type("Steve", "/help 4"));
		assertEquals(List.of("\u00a76Help 5 \u00a7f| \u00a7eLinks: /shop /vote /web /discord"), type("Steve", "/help 5"));
	}

	@Test
	void disabledPageUnknownPageAndTwoWordsAnswerUnload() throws Exception {
		Files.writeString(config, "allow_help_4: false\n");
		console("hr reload");
		assertEquals(List.of(UNLOAD), type("Steve", "/help 4"));
		assertEquals(List.of(UNLOAD), type("Steve", "/help 9"));
		// Two arguments after /help count as an unknown request, not as page 2.
		assertEquals(List.of(UNLOAD), type("Steve", "/help 2 3"));
	}

	@Test
	void socialListsFillPlaceholdersAndHonourTheirFlag() throws Exception {
		String uuid = server.player("Steve").getUniqueId().toString();
		assertEquals(List.of("\u00a76Discord \u00a7f| \u00a7ehttps://discord.example.com", "\u00a77Steve (" + uuid + ") in world at level 0"), type("Steve", "/discord"));
		// From the console there is no player, so the uuid, world and level placeholders stay
		// unfilled and only the sender name is filled in.
		assertEquals("\u00a77CONSOLE (%uuid%) in %world% at level %level%", console("discord").get(1));
		Files.writeString(config, "allow_vote: false\n");
		console("hr reload");
		assertEquals(List.of(UNLOAD), type("Steve", "/vote"));
		// Turning off allow_vote blocks /vote alone, and /shop still answers.
		assertEquals(List.of("\u00a76Shop \u00a7f| \u00a7ehttps://shop.example.com"), type("Steve", "/shop"));
	}

	@Test
	void pluginsAndVersionHiddenFromPlainPlayersOnly() {
		for (String line : List.of("/plugins", "/bukkit:pl", "/?", "/about")) {
			assertEquals(PLUGINS, type("Steve", line));
		}
		assertEquals(VERSION, type("Steve", "/ver"));
		assertEquals(VERSION, type("Steve", "/bukkit:version"));
		// Command names that only begin like pl or ver are not intercepted and fall through to the
		// server's "Unknown command." reply.
		assertEquals(List.of("Unknown command."), type("Steve", "/playtime"));
		assertEquals(List.of("Unknown command."), type("Steve", "/verify"));
		server.player("Alex").setOp(true);
		assertEquals(List.of("Unknown command."), type("Alex", "/plugins"));
		assertEquals(List.of("Unknown command."), type("Alex", "/version"));
	}
}

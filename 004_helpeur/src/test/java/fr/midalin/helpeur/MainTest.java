package fr.midalin.helpeur;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.PluginTest;
import org.junit.jupiter.api.Test;

class MainTest extends PluginTest {
	private static final String PREFIX = "\u00a7f[\u00a76Helpeur\u00a7f]";
	private static final String UNLOAD = PREFIX + " \u00a7cThis command is not available.";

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
		// From the console, /hr info answers with the credit line framed by two rule lines.
		assertEquals(List.of("\u00a7a#===================================#", PREFIX + " \u00a7aPlugin by \u00a7eCorvin", "\u00a7a#===================================#"), console("hr info"));
		assertEquals(List.of(UNLOAD), type("Steve", "/hr foo"));
	}

	@Test
	void reloadReadsTheFileAgainForOperatorsOnly() throws Exception {
		// Page 2 is read before the file changes, so the later check shows that a refused reload
		// keeps the loaded page.
		type("Steve", "/help 2");
		// The %player% placeholder in the new reload_message is filled in with the name of the
		// operator who reloads.
		Files.writeString(config, "Help2: ['&6Changed']\nreload_message: ' &aReloaded by %player%'\n");
		assertEquals(List.of(PREFIX + " \u00a7cYou do not have the permission, Steve."), type("Steve", "/hr reload"));
		assertEquals(List.of("\u00a76Help 2 \u00a7f| \u00a7eRules: be kind."), type("Steve", "/help 2"));
		server.player("Alex").setOp(true);
		assertEquals(List.of(PREFIX + " \u00a7aReloaded by Alex"), type("Alex", "/hr reload"));
		assertEquals(List.of("\u00a76Changed"), type("Steve", "/help 2"));
	}

	@Test
	void helpPages() {
		assertEquals(List.of("\u00a76Help \u00a7f| \u00a7eWelcome Steve, see /help 2 and /help 3."), type("Steve", "/help"));
		assertEquals(List.of("\u00a76Help 2 \u00a7f| \u00a7eRules: be kind."), type("Steve", "/help 2"));
		assertEquals(List.of("\u00a76Help 3 \u00a7f| \u00a7eStaff: ask an operator."), type("Steve", "/help 3"));
	}

	@Test
	void disabledPageAndUnknownPageAnswerUnload() throws Exception {
		Files.writeString(config, "allow_help_3: false\n");
		console("hr reload");
		assertEquals(List.of(UNLOAD), type("Steve", "/help 3"));
		// A page argument that is not a number gets the same unavailable reply as a disabled page.
		assertEquals(List.of(UNLOAD), type("Steve", "/help rules"));
	}

	@Test
	void pluginsHiddenFromPlainPlayersOnly() {
		assertEquals(List.of("\u00a7fPlugins (0):"), type("Steve", "/pl"));
		assertEquals(List.of("\u00a7fPlugins (0):"), type("Steve", "/plugins"));
		// Upper-case input is intercepted too, so the match ignores case.
		assertEquals(List.of("\u00a7fPlugins (0):"), type("Steve", "/PLUGINS"));
		// A command that only begins with pl falls through to the server's "Unknown command."
		// reply.
		assertEquals(List.of("Unknown command."), type("Steve", "/playtime"));
		server.player("Alex").setOp(true);
		assertEquals(List.of("Unknown command."), type("Alex", "/pl"));
	}
}

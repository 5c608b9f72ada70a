package fr.midalin.Helpeur;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.PluginTest;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class MainTest extends PluginTest {
	private static final String PREFIX = "\u00a7f[\u00a76Helpeur\u00a7f]";

	@Test
	void enableCopiesConfigThatDisableKeeps() throws Throwable {
		// The bytes are read once so that they serve both the exact comparison and the parsed
		// comparison after stop.
		byte[] bundled = getClass().getResourceAsStream("/config.yml").readAllBytes();
		assertEquals("[helpeur] Version: 1.0 A ete demarrer avec succes!" + System.lineSeparator(), enabled);
		// Exact bytes mean enabling must copy the bundled file unchanged.
		assertArrayEquals(bundled, Files.readAllBytes(config));
		assertEquals("[helpeur] A ete desactiver!" + System.lineSeparator(), printed(server::stop));
		// After disabling only the parsed content has to match, so a rewritten layout passes but
		// changed keys or values fail. The cast selects assertEquals(Object, Object) for
		// Yaml.load's inferred return type.
		assertEquals(new Yaml().load(new String(bundled, StandardCharsets.UTF_8)), (Object) new Yaml().load(Files.readString(config)));
	}

	@Test
	void hrMenuForOperatorsOnlyAndPlayersOnly() {
		server.player("Alex").setOp(true);
		String line = "\u00a7f---------------=" + PREFIX + "\u00a7f=---------------";
		assertEquals(List.of(line, "\u00a76/help\u00a7f | \u00a7ePour voir l'aide.", "\u00a76/help 2\u00a7f | \u00a7ePour voir la page 2.", "\u00a76/help 3\u00a7f | \u00a7ePour voir la page 3.",
				"\u00a76/hr reload\u00a7f | \u00a7ePour reload la configuration.", line), type("Alex", "/hr"));
		assertEquals(List.of(PREFIX + "\u00a7cVous n'avez pas la Permissions"), type("Steve", "/hr"));
		assertEquals(List.of("\u00a7f[\u00a7eHelpeur\u00a7f]\u00a7cIl faut etre un joueur pour executer cette commande."), console("hr"));
	}

	@Test
	void reloadReadsTheFileAgain() throws Exception {
		server.player("Alex").setOp(true);
		// Only Help3 is replaced, and /help 3 then shows it with &6 turned into a section-sign
		// code.
		Files.writeString(config, "Help3: ['&6Change']\n");
		assertEquals(List.of(PREFIX + "\u00a7a Config reloaded."), type("Alex", "/hr reload"));
		assertEquals(List.of("\u00a76Change"), type("Alex", "/help 3"));
	}

	@Test
	void helpPagesThroughHelp() {
		assertEquals(List.of("\u00a76Aide \u00a7f| \u00a7eBienvenue Steve, voir aussi /help 2 et /help 3."), type("Steve", "/help"));
		assertEquals(List.of("\u00a76Aide 2 \u00a7f| \u00a7eRegles: soyez aimables."), type("Steve", "/help 2"));
		assertEquals(List.of("\u00a76Aide 3 \u00a7f| \u00a7eEquipe: demandez a un operateur."), type("Steve", "/help 3"));
		// With no page 4 configured, the request gets the prefixed unavailable line.
		assertEquals(List.of(PREFIX + " \u00a7cCette page n'est pas disponible."), type("Steve", "/help 4"));
	}
}

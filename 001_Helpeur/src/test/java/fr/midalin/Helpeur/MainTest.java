package fr.midalin.Helpeur;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.PluginTest;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class MainTest extends PluginTest {
	private static final String PREFIX = "\u00a7f[\u00a76Helpeur\u00a7f]";

	@Test
	void enableWritesConfigWithDefaultsAndDisableKeepsItsEdits() throws Throwable {
		// enabled holds what loading printed to standard output, so this is the start-up line
		// followed by the platform line separator.
		assertEquals("[helpeur] Version: 1.0 A ete demarrer avec succes!" + System.lineSeparator(), enabled);
		// Parsed YAML is compared rather than bytes, so the written file only needs the same keys
		// and values as the bundled config.yml.
		Object defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		assertEquals(defaults, new Yaml().load(Files.readString(config)));
		// The file is overwritten before stopping, so the last assertion shows that disabling does
		// not write the in-memory config back over the edit.
		Files.writeString(config, "Help2: ['&6Change']\n");
		assertEquals("[helpeur] A ete desactiver!" + System.lineSeparator(), printed(server::stop));
		assertEquals("Help2: ['&6Change']\n", Files.readString(config));
	}

	@Test
	void hrMenuForOperatorsOnlyAndPlayersOnly() {
		server.player("Alex").setOp(true);
		String line = "\u00a7f---------------=" + PREFIX + "\u00a7f=---------------";
		assertEquals(List.of(line, "\u00a76/help \u00a7f|\u00a7ePour voir l'aide.", "\u00a76/help 2\u00a7f|\u00a7ePour voir la page 2.",
				"\u00a76/hr reload | \u00a7f|\u00a7ePour reload la configuration.", line), type("Alex", "/hr"));
		assertEquals(List.of(PREFIX + "\u00a7cVous n'avez pas la Permissions"), type("Steve", "/hr"));
		assertEquals(List.of("\u00a7f[\u00a7eHelpeur\u00a7f]\u00a7cIl faut etre un joueur pour executer cette commande."), console("hr"));
	}

	@Test
	void reloadReadsTheFileAgain() throws Exception {
		server.player("Alex").setOp(true);
		Files.writeString(config, "Help2: ['&6Change']\n");
		assertEquals(List.of(PREFIX + "\u00a7a Config reloaded."), type("Alex", "/hr reload"));
		assertEquals(List.of("\u00a76Change"), type("Alex", "/help 2"));
	}

	@Test
	void helpPagesThroughHelp() {
		assertEquals(List.of("\u00a76Aide \u00a7f| \u00a7eBienvenue Steve, voir aussi /help 2."), type("Steve", "/help"));
		assertEquals(List.of("\u00a76Aide 2 \u00a7f| \u00a7eRegles: soyez aimables."), type("Steve", "/help 2"));
		// A page number with no configured page answers with the prefixed unavailable line.
		assertEquals(List.of(PREFIX + " \u00a7cCette page n'est pas disponible."), type("Steve", "/help 3"));
	}
}

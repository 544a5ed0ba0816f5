/*
 * Checks that enabling the plugin with the default config writes messages.yml, and that console
 * help prints six lines, with the help entry first and give second.
 */
package xyz.renvatix.crystalchest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CrystalChestTest extends PluginTest {

	@Test
	void enablesAndAnswersHelpOnTheConsole() throws Exception {
		start(Map.of());
		assertTrue(new File("plugins/CrystalChest/messages.yml").exists());
		// Removes the enable line so that index 0 is the first help line.
		server.getConsoleLog().clear();

		server.dispatchCommand(server.getConsoleSender(), "crystalchest help");

		assertEquals(6, server.getConsoleLog().size());
		assertEquals("\u00a7d/crystalchest help \u00a77- this help", server.getConsoleLog().get(0));
		assertTrue(server.getConsoleLog().get(1).startsWith("\u00a7d/crystalchest give "));
	}
}

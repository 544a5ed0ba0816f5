/*
 * Runs the crystalchest command through the stub server, as the console and as players with chosen
 * permissions. Each test checks the exact chat lines sent back and the keys that land in
 * inventories. Every test restarts the plugin from the default config. The run and console helpers
 * clear the sender's output before dispatching, so each returns only what that one command wrote.
 */
package xyz.renvatix.crystalchest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

	/**
	 * Expected display names of the A and full keys after colour translation; the give messages
	 * embed them.
	 */
	private static final String A = "\u00a7aCrystal Key A";
	private static final String FULL = "\u00a7dCrystal Key";

	private Player steve;
	private Player alex;

	@BeforeEach
	void setUp() throws Exception {
		start(Map.of());
		// Steve holds the help, combine and location permissions but none of the admin ones; Alex
		// holds none.
		steve = server.addPlayer("Steve", "crystalchest.help", "crystalchest.combine", "crystalchest.location");
		alex = server.addPlayer("Alex");
		server.getConsoleLog().clear();
	}

	private List<String> console(String line) {
		server.getConsoleLog().clear();
		server.dispatchCommand(server.getConsoleSender(), line);
		return server.getConsoleLog();
	}

	/**
	 * Returns the player's live message list, which the next call clears, so a caller that keeps
	 * the result must copy it first.
	 */
	private List<String> run(Player p, String line) {
		p.getMessages().clear();
		server.dispatchCommand(p, line);
		return p.getMessages();
	}

	@Test
	void helpDependsOnPermissionAndAnswersUnknownSubcommands() {
		// Copied because the later run calls clear the same list this one returned.
		List<String> userHelp = List.copyOf(run(steve, "crystalchest help"));
		assertEquals(3, userHelp.size());
		// An unknown subcommand, an incomplete set or give, and too many arguments all answer with
		// the same three-line help.
		assertEquals(userHelp, run(steve, "crystalchest foo"));
		assertEquals(userHelp, run(steve, "crystalchest set table"));
		assertEquals(userHelp, run(steve, "crystalchest give Steve A"));
		assertEquals(userHelp, run(steve, "crystalchest a b c d e"));
		// The console, which has every permission, gets six help lines where Steve got three.
		assertEquals(6, console("crystalchest help").size());
		assertEquals(List.of("\u00a7cYou do not have permission to do that."), run(alex, "crystalchest help"));
	}

	@Test
	void giveHandsKeysToTheNamedPlayer() {
		// The lower-case name still finds Steve, because the server stores and looks up players by
		// lower-cased name.
		assertEquals(List.of("\u00a7aGave Steve 3 " + FULL + "\u00a7a."), console("crystalchest give steve full 3"));
		assertEquals(List.of("\u00a7aYou received 3 " + FULL + "\u00a7a."), steve.getMessages());
		assertEquals(3, count(steve, plugin.km.FullKey()));
	}

	@Test
	void giveChecksPlayerThenTypeThenAmountThenPermission() {
		// Each line is bad from a chosen field onward, so the message shows which check runs
		// first: player, then type, then amount.
		assertEquals(List.of("\u00a7cThat player is not online."), console("crystalchest give Nobody X abc"));
		assertEquals(List.of("\u00a7cThe key type must be A, B or FULL."), console("crystalchest give Steve X abc"));
		assertEquals(List.of("\u00a7cThe amount must be a whole number."), console("crystalchest give Steve A abc"));
		// Alex's arguments are valid, so only the missing permission stops him.
		assertEquals(List.of("\u00a7cYou do not have permission to do that."), run(alex, "crystalchest give Steve A 2"));
		assertEquals(0, count(steve, plugin.km.AKey()));
	}

	@Test
	void giveallHandsKeysToEveryOnlinePlayer() {
		assertEquals(2, console("crystalchest giveall A 2").size());
		assertEquals("\u00a7aGave ALL PLAYERS 2 " + A + "\u00a7a.", server.getConsoleLog().get(0));
		assertEquals(2, count(steve, plugin.km.AKey()));
		assertEquals(2, count(alex, plugin.km.AKey()));
		assertEquals(List.of("\u00a7aYou received 2 " + A + "\u00a7a."), alex.getMessages());

		assertEquals(List.of("\u00a7cThe key type must be A, B or FULL."), console("crystalchest giveall C x"));
		assertEquals(List.of("\u00a7cThe amount must be a whole number."), console("crystalchest giveall B x"));
		// Holding crystalchest.admin.give is not enough for giveall.
		Player admin = server.addPlayer("Admin", "crystalchest.admin.give");
		assertEquals(List.of("\u00a7cYou do not have permission to do that."), run(admin, "crystalchest giveall B 1"));
		assertEquals(0, count(alex, plugin.km.BKey()));
	}

	@Test
	void combineTurnsPairsOverAllStacksIntoFullKeys() {
		// Steve ends up with 5 A keys over three stacks (3, 1, 1) and 4 B keys. The 4 pairs make 4
		// full keys and leave 1 A, so combine must count across every stack.
		ItemStack a = plugin.km.AKey();
		a.setAmount(3);
		steve.getInventory().addItem(a);
		steve.getInventory().getContents()[5] = plugin.km.AKey();
		steve.getInventory().getContents()[6] = plugin.km.AKey();
		ItemStack b = plugin.km.BKey();
		b.setAmount(4);
		steve.getInventory().addItem(b);

		assertEquals(List.of("\u00a7aYou combined your keys into 4 full keys."), run(steve, "crystalchest combine"));
		assertEquals(1, count(steve, plugin.km.AKey()));
		assertEquals(0, count(steve, plugin.km.BKey()));
		assertEquals(4, count(steve, plugin.km.FullKey()));
	}

	@Test
	void combineNeedsAPlayerBothKindsAndThePermission() {
		// The console is refused before any key check.
		assertEquals(List.of("\u00a7cOnly a player can do that."), console("crystalchest combine"));
		steve.getInventory().addItem(plugin.km.AKey());
		assertEquals(List.of("\u00a7cYou need an A key and a B key to combine."), run(steve, "crystalchest combine"));
		alex.getInventory().addItem(plugin.km.AKey());
		alex.getInventory().addItem(plugin.km.BKey());
		// Alex holds both kinds of key, so only the permission check stops him.
		assertEquals(List.of("\u00a7cYou do not have permission to do that."), run(alex, "crystalchest combine"));
		assertEquals(0, count(alex, plugin.km.FullKey()));
	}

	@Test
	void setChestSavesTheBlockLookedAtAndLocationTellsIt() {
		Player admin = server.addPlayer("Admin", "crystalchest.admin.setchest");
		admin.setTargetBlock(new Block(new Location(Bukkit.getWorld("world"), 10, 70, -5), Material.CHEST));

		assertEquals(List.of("\u00a7aThe crystal chest is now the block you are looking at."), run(admin, "crystalchest set chest"));
		// Reading the file back shows the location was written to disk, not only kept in memory.
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File("plugins/CrystalChest/config.yml"));
		assertEquals(-5, saved.getInt("chest.location.z"));
		assertEquals(List.of("\u00a7aThe crystal chest is in world at 10, 70, -5."), run(steve, "crystalchest location"));
	}

	@Test
	void setChestAndLocationRefuseWithoutPermission() {
		alex.setTargetBlock(new Block(new Location(Bukkit.getWorld("world"), 1, 2, 3), Material.STONE));
		assertEquals(List.of("\u00a7cYou do not have permission to do that."), run(alex, "crystalchest set chest"));
		assertEquals(List.of("\u00a7cOnly a player can do that."), console("crystalchest set chest"));
		assertEquals(List.of("\u00a7cYou do not have permission to do that."), run(alex, "crystalchest location"));
		// The console may ask for the location while Alex may not; 0, 64, 0 is where the default
		// config puts the chest.
		assertEquals(List.of("\u00a7aThe crystal chest is in world at 0, 64, 0."), console("crystalchest location"));
	}
}

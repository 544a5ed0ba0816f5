/*
 * Fires block, interaction and mob events through the stub server's plugin manager and checks how
 * the plugin reacts. It covers opening the crystal chest with a full key, blocking keys used on
 * other blocks, and dropping keys from broken blocks and killed mobs by the configured odds. Each
 * test restarts the plugin with ODDS written over the default drop lists. The helpers return the
 * event or the drops, so results are read after the listeners have run.
 */
package xyz.renvatix.crystalchest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.gmail.nossr50.mcMMO;

class WorldTest extends PluginTest {

	// Odds of 100 always drop a key and 0 never; 0.02 is one roll in 5000
	private static final Map<String, Object> ODDS = Map.of(
			"blockDrops", Map.of("COAL_ORE", Map.of("aKeyOdds", 100, "bKeyOdds", 0, "fKeyOdds", 100),
					"IRON_ORE", Map.of("aKeyOdds", 0.02, "bKeyOdds", 0, "fKeyOdds", 0)),
			"mobDrops", Map.of("ZOMBIE", Map.of("aKeyOdds", 100, "bKeyOdds", 0, "fKeyOdds", 100),
					"SKELETON", Map.of("aKeyOdds", 0.02, "bKeyOdds", 0, "fKeyOdds", 0)));

	private World world;
	private Player steve;
	private Block chest;
	private Block stone;

	@BeforeEach
	void setUp() throws Exception {
		start(ODDS);
		world = Bukkit.getWorld("world");
		// Steve may open the chest but holds no other permission.
		steve = server.addPlayer("Steve", "crystalchest.open");
		// At 0, 64, 0, where the default config puts the crystal chest.
		chest = new Block(new Location(world, 0, 64, 0), Material.CHEST);
		stone = new Block(new Location(world, 3, 64, 0), Material.STONE);
		server.getConsoleLog().clear();
	}

	private PlayerInteractEvent click(Action action, Block block) {
		PlayerInteractEvent event = new PlayerInteractEvent(steve, action, block, EquipmentSlot.HAND);
		server.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * The stub world keeps every drop, so the list is cleared first to return only this break's
	 * drops.
	 */
	private List<ItemStack> breakBlock(Block block, boolean cancelled) {
		world.getDropped().clear();
		BlockBreakEvent event = new BlockBreakEvent(block);
		event.setCancelled(cancelled);
		server.getPluginManager().callEvent(event);
		return world.getDropped();
	}

	/**
	 * The spawn event comes first so the spawn reason is known at death. The death starts with no
	 * drops, so the returned list holds only what the plugin added.
	 */
	private List<ItemStack> kill(EntityType type, SpawnReason reason) {
		LivingEntity mob = new LivingEntity(type);
		server.getPluginManager().callEvent(new CreatureSpawnEvent(mob, reason));
		EntityDeathEvent death = new EntityDeathEvent(mob, new ArrayList<>());
		server.getPluginManager().callEvent(death);
		return death.getDrops();
	}

	@Test
	void openingTheChestWithAFullKeyRunsTheRewardsAndTakesOneKey() {
		ItemStack keys = plugin.km.FullKey();
		keys.setAmount(2);
		steve.getInventory().setItemInMainHand(keys);

		assertTrue(click(Action.RIGHT_CLICK_BLOCK, chest).isCancelled());

		assertEquals("\u00a7aYou opened the crystal chest!", steve.getMessages().get(0));
		List<String> ran = server.getConsoleLog();
		assertEquals("Ran command: give Steve diamond 1", ran.get(0));
		// Besides the fixed diamond reward, one or two of three random rewards run.
		int dynamic = ran.size() - 1;
		assertTrue(dynamic >= 1 && dynamic <= 2, ran.toString());
		assertTrue(ran.stream().skip(1).allMatch(line -> line.matches("Ran command: give Steve (emerald 5|golden_apple 1|nether_star 1)")));
		// Steve gets the open message plus one more for each random reward.
		assertEquals(1 + dynamic, steve.getMessages().size());
		assertEquals(1, count(steve, plugin.km.FullKey()));

		// An off-hand copy of the same click runs nothing and spends no key.
		PlayerInteractEvent offHand = new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, chest, EquipmentSlot.OFF_HAND);
		server.getPluginManager().callEvent(offHand);
		assertEquals(1 + dynamic, server.getConsoleLog().size());
		assertEquals(1, count(steve, plugin.km.FullKey()));

		// A left click opens the chest too; it spends the last key and leaves the hand empty.
		click(Action.LEFT_CLICK_BLOCK, chest);
		assertEquals(Material.AIR, steve.getInventory().getItemInMainHand().getType());
	}

	@Test
	void theChestNeedsAFullKeyInHand() {
		steve.getInventory().setItemInMainHand(plugin.km.AKey());

		assertTrue(click(Action.RIGHT_CLICK_BLOCK, chest).isCancelled());

		// The wrong key is refused without being taken, and no reward command runs.
		assertEquals(List.of("\u00a7cYou need a \u00a7dCrystal Key \u00a7cto open the crystal chest."), steve.getMessages());
		assertEquals(1, count(steve, plugin.km.AKey()));
		assertTrue(server.getConsoleLog().isEmpty());
	}

	@Test
	void keysAreNotWastedOnOtherBlocks() {
		steve.getInventory().setItemInMainHand(plugin.km.BKey());
		// A key used on another block is stopped with a warning; a click in air is let through and
		// sends nothing.
		assertTrue(click(Action.LEFT_CLICK_BLOCK, stone).isCancelled());
		assertEquals(List.of("\u00a7cKeys only open the crystal chest."), steve.getMessages());
		assertFalse(click(Action.RIGHT_CLICK_AIR, stone).isCancelled());

		steve.getInventory().setItemInMainHand(new ItemStack(Material.DIRT));
		// Non-key items are never stopped. With blockKeyWaste off, keys are not stopped either,
		// and no second message is sent.
		assertFalse(click(Action.RIGHT_CLICK_BLOCK, stone).isCancelled());
		plugin.getConfig().set("blockKeyWaste", false);
		steve.getInventory().setItemInMainHand(plugin.km.FullKey());
		assertFalse(click(Action.RIGHT_CLICK_BLOCK, stone).isCancelled());
		assertEquals(1, steve.getMessages().size());
	}

	@Test
	void brokenBlocksDropKeysByTheirOdds() {
		// Coal ore rolls A and full at 100 and B at 0, which gives an A key and then a full key.
		assertEquals(List.of(plugin.km.AKey(), plugin.km.FullKey()), breakBlock(new Block(new Location(world, 1, 10, 1), Material.COAL_ORE), false));
	}

	@Test
	void cancelledUnlistedAndPlacedBlocksDropNoKeys() {
		Block coal = new Block(new Location(world, 5, 10, 5), Material.COAL_ORE);
		assertTrue(breakBlock(coal, true).isEmpty());
		assertTrue(breakBlock(stone, false).isEmpty());

		// Once mcMMO is enabled, blocks that its place store marks as placed drop nothing while
		// onlyNaturalBlocks holds.
		server.enablePlugin("mcMMO", new mcMMO());
		Block placed = new Block(new Location(world, 6, 10, 6), Material.COAL_ORE);
		mcMMO.getPlaceStore().setTrue(placed);
		assertTrue(breakBlock(placed, false).isEmpty());
		assertEquals(2, breakBlock(coal, false).size());
		plugin.getConfig().set("onlyNaturalBlocks", false);
		assertEquals(2, breakBlock(placed, false).size());

		// With blockDropKeys off, even a natural listed block drops nothing.
		plugin.getConfig().set("blockDropKeys", false);
		assertTrue(breakBlock(coal, false).isEmpty());
	}

	@Test
	void killedMobsDropKeysByTheirOdds() {
		assertEquals(List.of(plugin.km.AKey(), plugin.km.FullKey()), kill(EntityType.ZOMBIE, SpawnReason.NATURAL));
	}

	@Test
	void excludedSpawnsUnlistedMobsAndDisabledMobDropsGiveNoKeys() throws Exception {
		// A zombie from a spawner drops nothing even though zombies roll at 100; cows are not
		// listed at all.
		assertTrue(kill(EntityType.ZOMBIE, SpawnReason.SPAWNER).isEmpty());
		assertTrue(kill(EntityType.COW, SpawnReason.NATURAL).isEmpty());

		// Copied because Map.of is immutable; the plugin is then restarted with mob drops off.
		Map<String, Object> off = new HashMap<>(ODDS);
		off.put("mobDropKeys", false);
		start(off);
		assertTrue(kill(EntityType.ZOMBIE, SpawnReason.NATURAL).isEmpty());
	}

	@Test
	void misspelledNamesInTheDropListsAreSkipped() throws Exception {
		Map<String, Object> odds = Map.of("aKeyOdds", 100, "bKeyOdds", 0, "fKeyOdds", 0);
		// The ordered maps put each misspelling before the real name, so the test shows that bad
		// names are skipped rather than ending the list.
		Map<String, Object> blocks = new LinkedHashMap<>();
		blocks.put("COAL_ORES", odds);
		blocks.put("COAL_ORE", odds);
		Map<String, Object> mobs = new LinkedHashMap<>();
		mobs.put("ZOMBEI", odds);
		mobs.put("ZOMBIE", odds);
		start(Map.of("blockDrops", blocks, "mobDrops", mobs));

		// Only the valid block name is kept in the plugin's block list.
		assertEquals(List.of("COAL_ORE"), plugin.bm.blocks);
		assertEquals(List.of(plugin.km.AKey()), breakBlock(new Block(new Location(world, 1, 10, 1), Material.COAL_ORE), false));
		assertEquals(List.of(plugin.km.AKey()), kill(EntityType.ZOMBIE, SpawnReason.NATURAL));
	}

	@Test
	void rollsAreInHundredthsOfAPercent() {
		int blockKeys = 0;
		int mobKeys = 0;
		Block iron = new Block(new Location(world, 7, 10, 7), Material.IRON_ORE);
		for(int i = 0; i < 10000; i++) {
			blockKeys += breakBlock(iron, false).size();
			mobKeys += kill(EntityType.SKELETON, SpawnReason.NATURAL).size();
		}
		// About 2 in 10000 at odds of 0.02; a roll in whole percents would give about 100
		assertTrue(blockKeys < 30, "block keys: " + blockKeys);
		assertTrue(mobKeys < 30, "mob keys: " + mobKeys);
	}

	@Test
	void crystalApiGivesAndRecognisesKeys() {
		// The static instance must be the same one the enabled plugin holds.
		CrystalAPI api = CrystalAPI.api;
		assertSame(plugin.api, api);

		// 2 full keys given here plus 1 from a roll at 100 make 3; a roll at 100 gives 3 A, and a
		// roll at 0 gives no B.
		api.giveKeyToPlayer(steve, "f", 2);
		api.chanceToGiveKey(steve, 100, "a", 3);
		api.chanceToGiveKey(steve, 0, "b", 1);
		api.chanceToGiveKey(steve, 100, "f", 1);

		assertEquals(3, count(steve, plugin.km.FullKey()));
		assertEquals(3, count(steve, plugin.km.AKey()));
		assertEquals(0, count(steve, plugin.km.BKey()));
		assertTrue(api.isItemKey(plugin.km.BKey()));
		assertTrue(api.isItemKey(steve.getInventory().getItemInMainHand()));
		// A tripwire hook without a key's name is not a key.
		assertFalse(api.isItemKey(new ItemStack(Material.TRIPWIRE_HOOK)));
	}
}

package xyz.renvatix.crystalchest;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** Starts the stand-in server in the working directory, under target/, with the plugin enabled as the server does. */
abstract class PluginTest {

	protected Server server;
	protected CrystalChest plugin;

	/** The default config.yml, with these paths set over it, is written before the plugin is enabled. */
	protected void start(Map<String, Object> settings) throws Exception {
		File folder = new File("plugins/CrystalChest");
		if(folder.exists()) {
			try(Stream<Path> files = Files.walk(folder.toPath())) {
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		folder.mkdirs();
		File config = new File(folder, "config.yml");
		Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(config);
		settings.forEach(yaml::set);
		yaml.save(config);
		server = new Server(new File("."));
		plugin = (CrystalChest) server.loadPlugin(getClass().getClassLoader());
	}

	protected int count(Player p, ItemStack key) {
		int total = 0;
		for(ItemStack item : p.getInventory().getContents()) {
			if(item != null && item.isSimilar(key)) {
				total += item.getAmount();
			}
		}
		return total;
	}
}

/*
 * Plugin entry point. On enable it writes the default config and messages files and builds one
 * shared instance of every command handler, manager and listener into public fields, which those
 * classes reach back through. It then loads chest and drop data and registers the command executor
 * and event listeners. Messages are read from messages.yml into pmessages, and the sendMessage
 * helpers translate '&' colour codes and drop empty strings. On disable every field is cleared.
 */
package xyz.renvatix.crystalchest;

import java.io.File;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.renvatix.crystalchest.commands.CombineCommand;
import xyz.renvatix.crystalchest.commands.GiveCommand;
import xyz.renvatix.crystalchest.commands.HelpCommand;
import xyz.renvatix.crystalchest.commands.LocationCommand;
import xyz.renvatix.crystalchest.commands.MainCommand;
import xyz.renvatix.crystalchest.commands.SetChestCommand;
import xyz.renvatix.crystalchest.listeners.BlockBreakListener;
import xyz.renvatix.crystalchest.listeners.KeyPlaceListener;
import xyz.renvatix.crystalchest.listeners.MobDropListener;
import xyz.renvatix.crystalchest.managers.BlockManager;
import xyz.renvatix.crystalchest.managers.ChestManager;
import xyz.renvatix.crystalchest.managers.KeyManager;
import xyz.renvatix.crystalchest.managers.MobManager;

public class CrystalChest extends JavaPlugin {
	
	public File messages = new File("plugins/CrystalChest/","messages.yml");
	/**
	 * Loaded when the plugin object is constructed, from a path relative to the server's working
	 * directory.
	 */
	public FileConfiguration pmessages = YamlConfiguration.loadConfiguration(messages);
	
	public CrystalChest plugin;
	public CrystalAPI api;
	public MainCommand mc;
	public HelpCommand hc;
	public GiveCommand gc;
	public CombineCommand cc;
	public SetChestCommand scc;
	public LocationCommand lc;
	
	public KeyManager km;
	public ChestManager cm;
	public MobManager mm;
	public BlockManager bm;
	
	public KeyPlaceListener kpl;
	public MobDropListener mdl;
	public BlockBreakListener bbl;
	
    public void onEnable() {

        saveDefaultConfig();
        saveDefaultMessages();
        // Loads again after the save, so a messages.yml written just now is read instead of the
        // one loaded at construction.
        reloadMessages();
        // Must run before the three calls below and before any command or listener runs, since
        // they all read the fields set here.
        registerClasses();
        
        cm.setUpChest();
        mm.loadMobDrops();
        bm.loadBlockDrops();
        
        getCommand("CrystalChest").setExecutor(new MainCommand(this));
        
        Bukkit.getServer().getPluginManager().registerEvents(new KeyPlaceListener(this), this);
        // This setting is read only here, so the mob drop listener is registered or left out for
        // the whole time the plugin is enabled.
        if(getConfig().getBoolean("mobDropKeys")) {
        	Bukkit.getServer().getPluginManager().registerEvents(new MobDropListener(this), this);
        }
        Bukkit.getServer().getPluginManager().registerEvents(new BlockBreakListener(this), this);
        
        int pluginId = 11642;
        new Metrics(this, pluginId);
    }

    public void onDisable() {
        deregisterClasses();
    }
    
    private void registerClasses() {
    	plugin = this;
    	api = new CrystalAPI(this);
    	CrystalAPI.api = api;
    	mc = new MainCommand(this);
    	hc = new HelpCommand(this);
    	gc = new GiveCommand(this);
    	cc = new CombineCommand(this);
    	scc = new SetChestCommand(this);
    	lc = new LocationCommand(this);
    	km = new KeyManager(this);
    	cm = new ChestManager(this);
    	mm = new MobManager(this);
    	bm = new BlockManager(this);
    	kpl = new KeyPlaceListener(this);
    	mdl = new MobDropListener(this);
    	bbl = new BlockBreakListener(this);
    }
    
    private void deregisterClasses() {
    	plugin = null;
    	api = null;
    	mc = null;
    	hc = null;
    	gc = null;
    	cc = null;
    	scc = null;
    	lc = null;
    	km = null;
    	cm = null;
    	mm = null;
    	bm = null;
    	kpl = null;
    	mdl = null;
    	bbl = null;
    }
    
    public void saveDefaultMessages() {
    	try {
    		// With replace set to false, an existing messages.yml is kept; any exception here is
    		// ignored, so enabling goes on.
    		this.saveResource("messages.yml", false);
    	} catch (Exception e) {
    	}
    }
    
    public void reloadMessages() {
    	pmessages = YamlConfiguration.loadConfiguration(messages);
    }
    
    /**
     * "12" and "-3" give true; "1.5", "" and values beyond the int range give false.
     */
    public boolean isInt(String text) {
    	try {
    		Integer.parseInt(text);
    		return true;
    	} catch (NumberFormatException e) {
    		return false;
    	}
    }
    
    public void sendMessage(Player player, String msg) {
    	// An empty message is skipped, so a message can be silenced by setting it to an empty
    	// string in messages.yml.
    	if(!msg.equals(""))
    		player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
    }
    
	public void sendMessageNonPlayer(CommandSender sender, String msg) {
		if(!msg.equals(""))
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
    
    
}

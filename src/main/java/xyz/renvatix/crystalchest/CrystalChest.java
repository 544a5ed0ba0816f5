package xyz.renvatix.crystalchest;

import java.io.File;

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
        reloadMessages();
        registerClasses();
        
        cm.setUpChest();
        mm.loadMobDrops();
        bm.loadBlockDrops();
        
        getCommand("CrystalChest").setExecutor(new MainCommand(this));
        
        Bukkit.getServer().getPluginManager().registerEvents(new KeyPlaceListener(this), this);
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
    		this.saveResource("messages.yml", false);
    	} catch (Exception e) {
    	}
    }
    
    public void reloadMessages() {
    	pmessages = YamlConfiguration.loadConfiguration(messages);
    }
    
    public boolean isInt(String text) {
    	try {
    		Integer.parseInt(text);
    		return true;
    	} catch (NumberFormatException e) {
    		return false;
    	}
    }
    
    public void sendMessage(Player player, String msg) {
    	if(!msg.equals(""))
    		player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
    }
    
	public void sendMessageNonPlayer(CommandSender sender, String msg) {
		if(!msg.equals(""))
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
    
    
}

/*
 * Stand-in for a Minecraft server that runs Bukkit plugins. Started in a folder, it loads each jar in
 * plugins/ by its plugin.yml, enables it with the data folder plugins/<name>, and dispatches each line
 * read from standard input as a command of the console; `stop` or the end of input disables the
 * plugins. A test or a script can also add players, dispatch their commands and call events.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<String> consoleLog = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        public boolean hasPermission(String permission) {
            return true;
        }

        public void sendMessage(String message) {
            print(message);
        }
    };

    public Server(File folder) {
        this.folder = folder;
        worlds.put("world", new World("world"));
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            if (!line.isBlank()) {
                server.dispatchCommand(server.console, line);
            }
        }
        server.stop();
        System.exit(0);
    }

    /** Constructs the plugin that the loader's plugin.yml names, registers its commands and enables it. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        if (description.get("commands") instanceof Map<?, ?> declared) {
            for (Object name : declared.keySet()) {
                commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
            }
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        enablePlugin((String) description.get("name"), plugin);
        return plugin;
    }

    /** Enables a plugin under its name, with the data folder plugins/<name>; the mcMMO stand-in comes in here. */
    public void enablePlugin(String name, JavaPlugin plugin) {
        plugin.setDataFolder(new File(folder, "plugins/" + name));
        pluginManager.addPlugin(name, plugin);
        plugins.add(plugin);
        plugin.setEnabled(true);
        print("Enabled " + name);
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.setEnabled(false);
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Runs a command line as the sender; a command that no plugin registered is printed as run. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            print("Ran command: " + commandLine);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public Player addPlayer(String name, String... permissions) {
        Player player = new Player(name, Set.of(permissions));
        players.put(name.toLowerCase(), player);
        return player;
    }

    /** What the console printed: the messages it was sent and the commands run that no plugin registered. */
    public List<String> getConsoleLog() {
        return consoleLog;
    }

    private void print(String line) {
        consoleLog.add(line);
        System.out.println(line);
    }
}

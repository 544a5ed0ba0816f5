/* Stand-in for the Bukkit API's Plugin: the type that bStats and metadata name; JavaPlugin is one. */
package org.bukkit.plugin;

public interface Plugin {
}

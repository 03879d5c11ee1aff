/*
 * Starts the plugin by making sure a config file exists, then binds its four commands to executors
 * that each hold this plugin for config lookups. Startup and shutdown are reported to the console.
 */
package calvano.main;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class info extends JavaPlugin {

    Logger log = Logger.getLogger("info plugin");

    public void onEnable () {
        File config = new File(this.getDataFolder() + File.separator + "config.yml");
        // Only when config.yml is absent is the bundled default written out, so an existing edited
        // file is left as it is.
        if (!config.exists()) {
            Bukkit.getConsoleSender().sendMessage("");
            Bukkit.getConsoleSender().sendMessage("§ainfo §f| §eCan't find config! Creating new one...");
            Bukkit.getConsoleSender().sendMessage("");
            this.getConfig().options().copyDefaults(true);
            saveDefaultConfig();
        }
        getCommand("info").setExecutor(new Commands(this));
        getCommand("rules").setExecutor(new rules(this));
        getCommand("help").setExecutor(new help(this));
        getCommand("inf").setExecutor(new reload(this));
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§ainfo §f| §ePlugin enabled! Version: 1.2");
        Bukkit.getConsoleSender().sendMessage("§ainfo §f| §eBy: §chttps://plugin-author.example/");
        Bukkit.getConsoleSender().sendMessage("");

    }

    public void onDisable() {
        getLogger().info("Plugin disabled");
    }
}

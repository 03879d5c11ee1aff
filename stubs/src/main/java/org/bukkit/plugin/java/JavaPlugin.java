// Stand-in for Bukkit's JavaPlugin: loaded from a jar or classes folder by its plugin.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private URLClassLoader loader;
    private Map<?, ?> description;
    private final Map<Object, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public static JavaPlugin load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        Map<?, ?> description = (Map<?, ?>) read(loader.findResource("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.loader = loader;
        plugin.description = description;
        if (description.get("commands") instanceof Map<?, ?> declared) {
            declared.keySet().forEach(name -> plugin.commands.put(name, new Command()));
        }
        return plugin;
    }

    private static Object read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new Yaml().load(in);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return new File("plugins", (String) description.get("name"));
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        File file = new File(getDataFolder(), "config.yml");
        try {
            config = new FileConfiguration(file.exists() ? read(file.toURI().toURL()) : null, read(loader.findResource("config.yml")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (file.exists()) {
            return;
        }
        getDataFolder().mkdirs();
        try (InputStream in = loader.findResource("config.yml").openStream()) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Only an exact name match works here, while Bukkit also lowercases the name and accepts the
     * plugin-prefixed form.
     */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    public Logger getLogger() {
        // A plain logger by name, where Bukkit returns a plugin logger that prefixes each message
        // with the plugin's name.
        return Logger.getLogger((String) description.get("name"));
    }
}

// Stand-in for Bukkit's Bukkit class and server: main enables plugins/*.jar, then runs the
// console lines that README.md lists until "stop".
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    private static final List<JavaPlugin> plugins = new ArrayList<>();
    private static final Map<String, Player> players = new HashMap<>();
    private static final CommandSender console = message -> System.out.println(message);

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static void load(File file) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(file);
        plugin.onEnable();
        plugins.add(plugin);
    }

    public static Player join(String name, String... permissions) {
        Player player = new Player(name, permissions);
        players.put(name, player);
        return player;
    }

    public static void dispatch(CommandSender sender, String line) {
        // Drops the first character, so the line must start with a slash, unlike Bukkit's
        // dispatchCommand, which takes the command line without one.
        String[] words = line.substring(1).split(" +");
        for (JavaPlugin plugin : plugins) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
    }

    public static void stop() {
        plugins.forEach(JavaPlugin::onDisable);
        plugins.clear();
        players.clear();
    }

    public static void main(String[] args) throws Exception {
        new File("plugins").mkdirs();
        for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
            load(jar);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.trim().split(" +");
            try {
                if (words[0].equals("join")) {
                    join(words[1], Arrays.copyOfRange(words, 2, words.length));
                } else {
                    dispatch(line.startsWith("/") ? console : players.get(words[0]), line.substring(line.indexOf('/')));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stop();
    }
}

// Stand-in for Bukkit's CommandSender: a player, or the console, which has every permission.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    /**
     * True here; abstract in Bukkit.
     */
    default boolean hasPermission(String permission) {
        return true;
    }
}

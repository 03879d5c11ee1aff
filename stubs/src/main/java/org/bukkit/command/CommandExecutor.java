// Stand-in for Bukkit's CommandExecutor: what a plugin sets to run one of its commands.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}

// Stand-in for Bukkit's Command: a command declared in plugin.yml, run by its executor.
package org.bukkit.command;

public class Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args) {
        if (executor != null) {
            // Result ignored; Bukkit shows usage on false.
            executor.onCommand(sender, this, label, args);
        }
    }
}

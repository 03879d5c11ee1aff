/*
 * Command executor: a sender holding info.reload makes the plugin reread its config and gets a
 * confirmation, and any other sender gets the configured no-permission text. Both paths return
 * true.
 */
package calvano.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor for the inf command; it reads config.yml again from the data folder.
 */
public class reload implements CommandExecutor {

    private info plugin;
    public reload(info plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("info.reload")) {
            String noPermsMessage = plugin.getConfig().getString("messages.no-perms");
            // The config writes colour codes with &, but chat needs §, so every & becomes §.
            noPermsMessage = noPermsMessage.replace("&", "§");
            sender.sendMessage(noPermsMessage);
            return true;
        }
        plugin.reloadConfig();
        sender.sendMessage("§ainfo §f| §eConfig reloaded!");
        return true;
    }

}

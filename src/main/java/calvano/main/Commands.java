/*
 * Answers the info command by sending each line of the messages.info config list to a player, with
 * color codes, the player's name and address, and the online count filled in. The set.info flag
 * turns the whole command off, and the info.info permission decides whether the lines are sent.
 */
package calvano.main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    /**
     * Plugin instance whose config is read anew on each call rather than cached here.
     */
    private info plugin;
    public Commands(info plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // When the flag is false or missing, getBoolean yields false and the command returns true
        // with no output.
        boolean enabled = plugin.getConfig().getBoolean("set.info");
        if (enabled) {

            if (!sender.hasPermission("info.info")) {
                String noPermsMessage = plugin.getConfig().getString("messages.no-perms");
                noPermsMessage = noPermsMessage.replace("&", "§");
                sender.sendMessage(noPermsMessage);

            }

            if (!(sender instanceof Player)) {
                sender.sendMessage("§cOnly players can use this command!");
                return true;
            }
            Player p = (Player) sender;
            String nick = p.getName();
            String ip = p.getAddress().getHostString();
            String online = String.valueOf(Bukkit.getOnlinePlayers().size());
            
            if (sender.hasPermission("info.info")) {
                List<String> list = plugin.getConfig().getStringList("messages.info");
                for (String m: list) {
                    m = m.replace("&", "§")
                            .replace("%nick%", nick)
                            .replace("%ip%", ip)
                            .replace("%online%", online);
                    sender.sendMessage(m);
                }
                return true;
            }
        }
        return true;
    }

}

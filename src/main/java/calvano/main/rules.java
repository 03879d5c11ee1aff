/*
 * Answers the rules command with the lines of messages.rules, sent only when set.rules is true and
 * the sender holds info.rules. Before the lines go out, each one gets the § color sign in place of
 * &, and its placeholders are filled with the player's name, host address and online player count.
 */
package calvano.main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class rules implements CommandExecutor {

    private info plugin;
    public rules(info plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        boolean enabled = plugin.getConfig().getBoolean("set.rules");
        if (enabled) {

            if (!sender.hasPermission("info.rules")) {
                String noPermsMessage = plugin.getConfig().getString("messages.no-perms");
                noPermsMessage = noPermsMessage.replace("&", "§");
                sender.sendMessage(noPermsMessage);

            }

            if (!(sender instanceof Player)) {
                sender.sendMessage("§cOnly players can use this command!");
                return true;
            }
            // The address comes from the player connection and fills %ip%.
            Player p = (Player) sender;
            String nick = p.getName();
            String ip = p.getAddress().getHostString();
            // The count is taken when the command runs, so %online% shows 12 if twelve players are
            // connected at that moment.
            String online = String.valueOf(Bukkit.getOnlinePlayers().size());

            if (sender.hasPermission("info.rules")) {
                List<String> list = plugin.getConfig().getStringList("messages.rules");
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
        // Reached when set.rules is off or the sender lacks info.rules; like every other path it
        // returns true, so Bukkit never shows the usage text from plugin.yml.
        return true;
    }

}

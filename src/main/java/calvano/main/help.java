/*
 * Answers the help command with the lines of messages.help, gated by the set.help flag and the
 * info.help permission, in the same flow as the info command. Each line has & turned into the §
 * color sign, and %nick%, %ip% and %online% filled from the calling player and the server.
 */
package calvano.main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class help implements CommandExecutor {

    private info plugin;
    public help(info plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        boolean enabled = plugin.getConfig().getBoolean("set.help");
        if (enabled) {

            // A player without the permission still reaches the cast and lookups below, and only
            // the later check keeps the help lines from them.
            if (!sender.hasPermission("info.help")) {
                String noPermsMessage = plugin.getConfig().getString("messages.no-perms");
                noPermsMessage = noPermsMessage.replace("&", "§");
                sender.sendMessage(noPermsMessage);

            }

            // Console and other non-player senders stop here, since the placeholders need a
            // player's name and address.
            if (!(sender instanceof Player)) {
                sender.sendMessage("§cOnly players can use this command!");
                return true;
            }
            Player p = (Player) sender;
            String nick = p.getName();
            String ip = p.getAddress().getHostString();
            String online = String.valueOf(Bukkit.getOnlinePlayers().size());

            if (sender.hasPermission("info.help")) {
                List<String> list = plugin.getConfig().getStringList("messages.help");
                for (String m: list) {
                    // Ampersands are swapped before the placeholders, so only the template's own &
                    // marks become color codes; for example "&aHi %nick%" for Steve becomes "§aHi
                    // Steve".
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

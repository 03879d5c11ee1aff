// Stand-in for Bukkit's Player: joined from loopback with the permissions given; prints what it is sent.
package org.bukkit.entity;

import java.net.*;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final List<String> permissions;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = List.of(permissions);
    }

    public String getName() {
        return name;
    }

    /**
     * Always loopback with port 0, where Bukkit gives the player's actual connection address.
     */
    public InetSocketAddress getAddress() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress().getHostAddress(), 0);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}

// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, then runs console lines.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final List<Player> players = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();

    /**
     * Every new Server overwrites Bukkit.server here, while Bukkit's own setServer throws once a
     * server is set.
     */
    public Server() {
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Server server = new Server();
        Player player = new Player("Steve");
        PlayerInventory inventory = player.getInventory();
        inventory.setItem(0, new ItemStack("DIAMOND_SWORD", 1));
        inventory.setItem(7, new ItemStack("BREAD", 16));
        inventory.setItem(36, new ItemStack("IRON_BOOTS", 1));
        inventory.setItem(39, new ItemStack("IRON_HELMET", 1));
        inventory.setItem(40, new ItemStack("SHIELD", 1));
        server.players.add(player);
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Map<?, ?> commands = (Map<?, ?>) yml.get("commands");
        String prefix = ((String) yml.get("name")).toLowerCase() + ":";
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+");
            String name = words[0].toLowerCase();
            if (name.equals("eat")) {
                server.pluginManager.callEvent(new PlayerItemConsumeEvent(player));
                for (int slot = 0; slot < 41; slot++) {
                    if (inventory.getItem(slot) != null) {
                        System.out.println(slot + ": " + inventory.getItem(slot));
                    }
                }
            }
            else if (commands.containsKey(name.startsWith(prefix) ? name.substring(prefix.length()) : name)) {
                plugin.onCommand(System.out::println, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
            }
            else {
                System.out.println("Unknown command.");
            }
        }
    }
}

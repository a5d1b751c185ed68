/*
 * Drives the EatingGivesEnchants plug-in through the stub server. Enabling is checked against the
 * broadcast caught from standard output, and commands go straight to onCommand with a sender that
 * records each reply. Meals are fired as PlayerItemConsumeEvents through the server's plugin
 * manager. Each of the 41 slots is then checked for curses and its levels are summed, so the tests
 * fix how many levels a meal adds per item, not which enchantments.
 */
package talrorix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EatingGivesEnchantsTest {
    /**
     * Building a Server points the static Bukkit.server at it, and JUnit makes a new test instance
     * for each test, so every test starts with a fresh server, plug-in and message list.
     */
    private final Server server = new Server();
    private final EatingGivesEnchants plugin = new EatingGivesEnchants();
    private final List<String> said = new ArrayList<>();

    // Enabling broadcasts the names of the enchantments that aren't curses, and no others.
    @BeforeEach
    void enable() {
        PrintStream console = System.out;
        ByteArrayOutputStream broadcast = new ByteArrayOutputStream();
        // The broadcast is caught from System.out because the stub's broadcastMessage prints
        // there, and this server has no players to receive it.
        System.setOut(new PrintStream(broadcast));
        plugin.onEnable();
        System.setOut(console);
        String granted = "";
        for (Enchantment enchant : Enchantment.values()) {
            // Each name ends with the separator that println adds, so a curse's name anywhere in
            // the output fails the match.
            granted += enchant.isCursed() ? "" : enchant.getName() + System.lineSeparator();
        }
        assertEquals(granted, broadcast.toString());
    }

    private void ege(String label, String... args) {
        // The sender is a lambda that only records, so said keeps every reply in order.
        plugin.onCommand(said::add, new Command(), label, args);
    }

    @Test
    void commandsAndUsage() {
        ege("ege", "enable");
        // Label case and the plug-in name prefix are ignored: EGE gets the already-enabled reply,
        // and the prefixed disable works.
        ege("EGE", "enable");
        ege("eatinggivesenchants:ege", "disable");
        ege("ege", "disable");
        ege("ege", "start");
        ege("ege");
        // Both the unknown argument start and a bare ege give these three lines, so said holds 4 +
        // 3 + 3 = 10 messages.
        List<String> usage = List.of("§cInvalid Usage. Please try:", "§a/ege enable", "§a/ege disable");
        assertEquals(List.of("§aEating Gives Enchants challenge enabled!",
                "§cEating Gives Enchants challenge is already enabled!",
                "§aEating Gives Enchants challenge disabled.",
                "§cEating Gives Enchants challenge not enabled!"), said.subList(0, 4));
        assertEquals(usage, said.subList(4, 7));
        assertEquals(usage, said.subList(7, 10));
    }

    @Test
    void eating() throws Exception {
        Player player = new Player("Steve");
        for (int slot = 0; slot <= 40; slot++) {
            player.getInventory().setItem(slot, new ItemStack("STONE", 1));
        }
        // Before enable a meal adds nothing, so every slot sums to 0.
        eat(player, 1, 0, 0);
        ege("ege", "enable");
        eat(player, 3, 3, 3);
        // An AIR stack of amount 0 in the off hand takes no enchantment: the fourth meal brings
        // slots 0-39 to 4 while slot 40 stays 0.
        player.getInventory().setItem(40, new ItemStack("AIR", 0));
        eat(player, 1, 4, 0);
    }

    // Eats, then checks that no slot has a curse and sums its levels; 40 is the off hand.
    private void eat(Player player, int meals, int levels, int offHandLevels) throws Exception {
        for (int meal = 0; meal < meals; meal++) {
            server.getPluginManager().callEvent(new PlayerItemConsumeEvent(player));
        }
        for (int slot = 0; slot <= 40; slot++) {
            ItemStack item = player.getInventory().getItem(slot);
            int sum = 0;
            for (Enchantment enchant : Enchantment.values()) {
                assertFalse(enchant.isCursed() && item.containsEnchantment(enchant));
                sum += item.getEnchantmentLevel(enchant);
            }
            assertEquals(slot < 40 ? levels : offHandLevels, sum, "slot " + slot);
        }
    }
}

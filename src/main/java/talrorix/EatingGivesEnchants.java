/*
 * While a toggle is on, each time a player finishes consuming an item, every item they hold gets
 * one randomly picked non-curse enchantment. onEnable registers the class as its own listener and
 * builds the enchantment pool. The ege command flips the shared isStarted flag, and onConsume
 * reads that flag and the pool. A picked enchantment already on an item goes up one level, and a
 * new one starts at level 1.
 */
package talrorix;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class EatingGivesEnchants extends JavaPlugin implements Listener {

    /**
     * Shared by onCommand and onConsume; it is set to false on enable, so consuming does nothing
     * until the command turns it on.
     */
    public boolean isStarted;
	/**
	 * Filled once in onEnable; onConsume draws a uniformly random index from it for each item.
	 */
	public ArrayList<Enchantment> enchants;
	
	@Override
      public void onEnable() {
		// Registering this instance as a listener is what makes Bukkit call onConsume.
		getServer().getPluginManager().registerEvents(this, this);
        isStarted = false;
        enchants = new ArrayList<Enchantment>();
        for (Enchantment enchant : Enchantment.values()) {
            // Cursed enchantments are left out, so every draw is a non-curse enchantment.
            if (!enchant.isCursed()) {
                enchants.add(enchant);
            }
        }
        // Sends each pooled enchantment's name to all online players and the console, once per
        // enable.
        for (Enchantment enchant : enchants) {
        	Bukkit.broadcastMessage(enchant.getName());
        }
    }
	
	@SuppressWarnings("unlikely-arg-type")
	@EventHandler
    public void onConsume(PlayerItemConsumeEvent event) {
        if (isStarted) {
            final Player p = event.getPlayer();
            // Each item below gets its own draw from this generator, so two items can receive the
            // same enchantment.
            Random r = new Random();
            // Indices 0 to 35 of a player inventory are the hotbar and main storage; armor and off
            // hand lie outside this range and are handled after the loop.
            for (int i = 0; i < 36; ++i) {
                ItemStack itemstack = p.getInventory().getItem(i);
                if (itemstack != null) {
                    // nextInt needs a positive bound, so this relies on the pool holding at least
                    // one enchantment.
                    Enchantment enchant = enchants.get(r.nextInt(enchants.size()));
                    // Example: if the pick is already on the item at level 2, it is set to 3.
                    // addUnsafeEnchantment lets the level pass the normal cap and go onto item
                    // types that could not normally take it.
                    if (itemstack.containsEnchantment(enchant)) {
                    	itemstack.addUnsafeEnchantment(enchant, itemstack.getEnchantmentLevel(enchant) + 1);
                    }
                    else {
                        itemstack.addUnsafeEnchantment(enchant, 1);
                    }
                }
            }
            // Each worn armor piece gets its own draw, with the same increment rule as the loop.
            if (p.getInventory().getHelmet() != null) {
                ItemStack itemstack = p.getInventory().getHelmet();
                Enchantment enchant = enchants.get(r.nextInt(enchants.size()));
                if (itemstack.containsEnchantment(enchant)) {
                	itemstack.addUnsafeEnchantment(enchant, itemstack.getEnchantmentLevel(enchant) + 1);
                }
                else {
                    itemstack.addUnsafeEnchantment(enchant, 1);
                }
            }
            if (p.getInventory().getChestplate() != null) {
                ItemStack itemstack = p.getInventory().getChestplate();
                Enchantment enchant = enchants.get(r.nextInt(enchants.size()));
                if (itemstack.containsEnchantment(enchant)) {
                	itemstack.addUnsafeEnchantment(enchant, itemstack.getEnchantmentLevel(enchant) + 1);
                }
                else {
                    itemstack.addUnsafeEnchantment(enchant, 1);
                }
            }
            if (p.getInventory().getLeggings() != null) {
                ItemStack itemstack = p.getInventory().getLeggings();
                Enchantment enchant = enchants.get(r.nextInt(enchants.size()));
                if (itemstack.containsEnchantment(enchant)) {
                	itemstack.addUnsafeEnchantment(enchant, itemstack.getEnchantmentLevel(enchant) + 1);
                }
                else {
                    itemstack.addUnsafeEnchantment(enchant, 1);
                }
            }
            if (p.getInventory().getBoots() != null) {
                ItemStack itemstack = p.getInventory().getBoots();
                Enchantment enchant = enchants.get(r.nextInt(enchants.size()));
                if (itemstack.containsEnchantment(enchant)) {
                	itemstack.addUnsafeEnchantment(enchant, itemstack.getEnchantmentLevel(enchant) + 1);
                }
                else {
                    itemstack.addUnsafeEnchantment(enchant, 1);
                }
            }
            // An empty off hand reports no item or an amount of zero; since the off hand is the
            // last step, this return only skips it.
            if (p.getInventory().getItemInOffHand() == null || p.getInventory().getItemInOffHand().getAmount() <= 0) {
                return;
            }
            ItemStack itemstack = p.getInventory().getItemInOffHand();
            Enchantment enchant = enchants.get(r.nextInt(enchants.size()));
            if (itemstack.containsEnchantment(enchant)) {
                itemstack.addUnsafeEnchantment(enchant, itemstack.getEnchantmentLevel(enchant) + 1);
            }
            else {
                itemstack.addUnsafeEnchantment(enchant, 1);
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Both the plain label and the plugin-namespaced form are accepted; a single argument
        // under any other label gets no reply.
        if (args.length == 1 && (label.equalsIgnoreCase("ege") || label.equalsIgnoreCase("eatinggivesenchants:ege"))) {
            if (args[0].equalsIgnoreCase("enable")) {
                // Enabling while already on leaves the flag unchanged and reports that instead.
                if (!isStarted) {
                    isStarted = true;
                    sender.sendMessage(ChatColor.GREEN + "Eating Gives Enchants challenge enabled!");
                }
                else if (isStarted) {
                    sender.sendMessage(ChatColor.RED + "Eating Gives Enchants challenge is already enabled!");
                }
            }
            else if (args[0].equalsIgnoreCase("disable")) {
                if (isStarted) {
                    isStarted = false;
                    sender.sendMessage(ChatColor.GREEN + "Eating Gives Enchants challenge disabled.");
                }
                else if (!isStarted) {
                    sender.sendMessage(ChatColor.RED + "Eating Gives Enchants challenge not enabled!");
                }
            }
            else if (!args[0].equalsIgnoreCase("enable") || args[0].equalsIgnoreCase("disable")) {
                // Reached for any single argument other than enable or disable, in any letter
                // case.
                sender.sendMessage(ChatColor.RED + "Invalid Usage. Please try:");
                sender.sendMessage(ChatColor.GREEN + "/ege enable");
                sender.sendMessage(ChatColor.GREEN + "/ege disable");
            }
        }
        else if (args.length != 1) {
            // Zero or several arguments get the usage text whatever the label.
            sender.sendMessage(ChatColor.RED + "Invalid Usage. Please try:");
            sender.sendMessage(ChatColor.GREEN + "/ege enable");
            sender.sendMessage(ChatColor.GREEN + "/ege disable");
        }
        // Returning true in every case keeps Bukkit from printing the command's own usage message.
        return true;
    }
}

// Stand-in for the Bukkit API: a stack of items that keeps its enchantment levels.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemStack {
    private final String type;
    private final int amount;
    private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

    /**
     * Here the type is any string and is never checked, where Bukkit's ItemStack takes a Material.
     */
    public ItemStack(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public boolean containsEnchantment(Enchantment enchant) {
        return enchantments.containsKey(enchant);
    }

    public int getEnchantmentLevel(Enchantment enchant) {
        return enchantments.getOrDefault(enchant, 0);
    }

    public void addUnsafeEnchantment(Enchantment enchant, int level) {
        enchantments.put(enchant, level);
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return amount + " " + type + " " + enchantments;
    }
}

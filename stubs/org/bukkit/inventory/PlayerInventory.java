// Stand-in for the Bukkit API: a player's slots, 0-35 main, 36-39 boots to helmet, 40 off hand.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[41];

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    public ItemStack getBoots() {
        return slots[36];
    }

    public ItemStack getLeggings() {
        return slots[37];
    }

    public ItemStack getChestplate() {
        return slots[38];
    }

    public ItemStack getHelmet() {
        return slots[39];
    }

    public ItemStack getItemInOffHand() {
        return slots[40];
    }
}

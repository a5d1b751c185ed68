// Stand-in for the Bukkit API: a handful of the game's enchantments, two of them curses.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL(false), DURABILITY(false), MENDING(false), BINDING_CURSE(true), VANISHING_CURSE(true);

    private final boolean cursed;

    Enchantment(boolean cursed) {
        this.cursed = cursed;
    }

    public boolean isCursed() {
        return cursed;
    }

    public String getName() {
        return name();
    }
}

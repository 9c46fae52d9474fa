// Stand-in for the Bukkit API: the materials the plug-in names; each stacks to 64.
package org.bukkit;

public enum Material {
    AIR,
    COAL, COAL_BLOCK, COAL_ORE,
    DIAMOND, DIAMOND_BLOCK, DIAMOND_ORE,
    EMERALD, EMERALD_BLOCK, EMERALD_ORE,
    GOLD_INGOT, GOLD_NUGGET, GOLD_BLOCK, GOLD_ORE,
    IRON_INGOT, IRON_NUGGET, IRON_BLOCK, IRON_ORE,
    LAPIS_LAZULI, LAPIS_BLOCK, LAPIS_ORE,
    QUARTZ, QUARTZ_BLOCK,
    REDSTONE, REDSTONE_BLOCK, REDSTONE_ORE,
    SLIME_BALL, SLIME_BLOCK;

    public int getMaxStackSize() {return 64;}
}

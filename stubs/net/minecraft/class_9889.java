// Stand-in for Minecraft's EnchantableComponent: the item's enchantability.
package net.minecraft;

public record class_9889(int comp_2938) {
}

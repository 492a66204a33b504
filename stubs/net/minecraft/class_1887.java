// Stand-in for Minecraft's Enchantment: its description is its translatable name.
package net.minecraft;

public record class_1887(class_2561 comp_2686) {
}

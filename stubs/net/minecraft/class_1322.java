// Stand-in for Minecraft's EntityAttributeModifier: the amount a modifier adds.
package net.minecraft;

public record class_1322(double comp_2449) {
}

// Stand-in for Minecraft's ApplyEffectsConsumeEffect: status effects applied at a probability.
package net.minecraft;

import java.util.List;

public record class_10132(List<class_1293> comp_3094, float comp_3095) implements class_10134 {
}

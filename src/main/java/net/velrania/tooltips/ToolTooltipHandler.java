/*
 * Adds durability, mining speed and enchantability lines to item tooltips, each behind its own
 * TooltipConfig switch. Durability is shown as remaining over maximum for stacks where method_7963
 * is true. Mining speed is the highest rule speed from the class_9424 component, and
 * enchantability is the value of the class_9889 component. Only the durability section adds a
 * blank separator line.
 */
package net.velrania.tooltips;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_9334;
import net.minecraft.class_9424;
import net.minecraft.class_9889;

public class ToolTooltipHandler {

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // Durability handling
            if (TooltipConfig.showDurability && stack.method_7963()) {
                lines.add(class_2561.method_43473());
                int maxDamage = stack.method_7936();
                // For example, max 250 with 10 damage shows "240/250".
                int remainingDurability = maxDamage - stack.method_7919();
                lines.add(class_2561.method_43471("tool.tooltips.durability")
                    .method_27692(class_124.field_1060)
                    .method_10852(class_2561.method_43470(remainingDurability + "/" + maxDamage)
                        .method_27692(class_124.field_1068)));
            }

            // Mining speed handling
            if (TooltipConfig.showMiningSpeed) {
                class_9424 tool = stack.method_58694(class_9334.field_50077);
                if (tool != null) {
                    // Starting at 1.0 means rules at or below 1.0 never count, and speeds of 100.0
                    // or more are ignored as well. For example, rules of 8.0 and 15.0 give 15.0.
                    float maxSpeed = 1.0F;
                    for (class_9424.class_9425 rule : tool.comp_2498()) {
                        if (rule.comp_2502().isPresent()) {
                            // Rules without a speed leave maxSpeed unchanged.
                            float ruleSpeed = rule.comp_2502().get();
                            if (ruleSpeed > maxSpeed && ruleSpeed < 100.0F) {
                                maxSpeed = ruleSpeed;
                            }
                        }
                    }

                    // Detection works on the item's string form, so any item whose toString
                    // contains "sword" is excluded.
                    boolean isSword = stack.method_7909().toString().contains("sword");

                    // No line appears unless some rule beat 1.0. The speed is printed with one
                    // decimal, so 15.0 shows as "15.0" in the default locale.
                    if (maxSpeed > 1.0F && !isSword) {
                        lines.add(class_2561.method_43471("tool.tooltips.mining_speed")
                            .method_27692(class_124.field_1054)
                            .method_10852(class_2561.method_43470(String.format("%.1f", maxSpeed))
                                .method_27692(class_124.field_1068)));
                    }
                }
            }

            // Enchantability handling
            if (TooltipConfig.showEnchantability) {
                class_9889 enchantable = stack.method_58694(class_9334.field_53695);
                if (enchantable != null) {
                    // The component's comp_2938 value is printed through String.valueOf after the
                    // translated label.
                    lines.add(class_2561.method_43471("tool.tooltips.enchantability")
                        .method_27692(class_124.field_1076)
                        .method_10852(class_2561.method_43470(String.valueOf(enchantable.comp_2938()))
                            .method_27692(class_124.field_1068)));
                }
            }
        });
    }
}

/*
 * Appends food and effect information to item tooltips. When the stack has a class_4174 component,
 * it adds a blank separator and the hunger and saturation lines, each behind its own switch and
 * colored from TooltipConfig. Separately, when showFoodEffects is on and a class_10124 component
 * exists, every effect instance inside each class_10132 entry gets its own line. That line shows
 * the effect's name, level and duration, plus a probability tag when the chance is below full.
 */
package net.velrania.tooltips;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_10124;
import net.minecraft.class_10132;
import net.minecraft.class_10134;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_3544;
import net.minecraft.class_4174;
import net.minecraft.class_5250;
import net.minecraft.class_9334;

public class FoodTooltipHandler {

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            class_4174 food = stack.method_58694(class_9334.field_50075);
            
            if (food != null) {
                // The separator is added only if at least one of the two lines below will follow.
                if (TooltipConfig.showFoodHunger || TooltipConfig.showFoodSaturation) {
                    lines.add(class_2561.method_43473());
                }

                if (TooltipConfig.showFoodHunger) {
                    int hunger = food.comp_2491();
                    // The hunger count is passed as a format argument of the translation key, so
                    // the language file decides where it appears.
                    lines.add(class_2561.method_43469("food.tooltips.hunger", hunger).method_27692(TooltipConfig.hungerFoodColor));
                }

                if (TooltipConfig.showFoodSaturation) {
                    // comp_2492 already holds the saturation (nutrition × modifier × 2), so an
                    // apple's 2.4 is shown as "2.4" with one decimal in the default locale.
                    float saturation = food.comp_2492();
                    String satValue = String.format("%.1f", saturation);
                    lines.add(class_2561.method_43469("food.tooltips.saturation", satValue).method_27692(TooltipConfig.saturationFoodColor));
                }
            }

            if (TooltipConfig.showFoodEffects) {
                class_10124 consumable = stack.method_58694(class_9334.field_53964);
                if (consumable != null) {
                    boolean firstEffectAdded = false;
                    // Entries of other class_10134 types are skipped. A single blank line goes
                    // before the first effect only, so an item with no class_10132 entries gets no
                    // separator.
                    for (class_10134 effect : consumable.comp_3089()) {
                        if (effect instanceof class_10132 apply) {
                            for (class_1293 instance : apply.comp_3094()) {
                                if (!firstEffectAdded) {
                                    lines.add(class_2561.method_43473());
                                    firstEffectAdded = true;
                                }

                                boolean isNegative = !instance.method_5579().comp_349().method_5573();
                                // Effects for which method_5573 returns false are colored
                                // field_1061, and all others field_1078.
                                class_124 effectColor = isNegative ? class_124.field_1061 : class_124.field_1078;
                                
                                class_2561 effectName = instance.method_5579().comp_349().method_5560();
                                String durationText = class_3544.method_15439(instance.method_5584(), 20.0F);

                                class_5250 line = class_2561.method_43473()
                                    .method_10852(effectName);

                                // The level is shown only above amplifier 0, using the amplifier
                                // plus one, so amplifier 1 gives the key "enchantment.level.2".
                                if (instance.method_5578() > 0) {
                                    line.method_27693(" ").method_10852(class_2561.method_43471("enchantment.level." + (instance.method_5578() + 1)));
                                }

                                // The color is set after the name and level are appended, so it
                                // applies to the whole line built so far.
                                line.method_27693(" (" + durationText + ")").method_27692(effectColor);

                                // Handle probability
                                float probability = apply.comp_3095();
                                // A chance of 1.0 or more shows no tag. A chance of 0.3 becomes "
                                // [30%]", since the percent is truncated to an int.
                                if (probability < 1.0F) {
                                    int percent = (int) (probability * 100);
                                    line.method_10852(class_2561.method_43470(" [" + percent + "%]").method_27692(class_124.field_1061));
                                }

                                lines.add(line);
                            }
                        }
                    }
                }
            }
        });
    }
}

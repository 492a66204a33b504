/*
 * Adds an armor statistics block to item tooltips through Fabric's ItemTooltipCallback. For each
 * stack that has a class_9285 attribute component, it sums the modifier values of three class_5134
 * attributes over entries whose slot passes isArmorSlot. It then appends a blank line, a header,
 * and one line for each stat whose TooltipConfig switch is on and whose total is positive. Nothing
 * is added when the component is missing or no matching entry exists.
 */
package net.velrania.tooltips;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1320;
import net.minecraft.class_2561;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public class ArmorTooltipHandler {

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            class_9285 attributes = stack.method_58694(class_9334.field_49636);
            
            if (attributes == null) {
                return;
            }

            // Group to hold the calculated totals
            double armorPoints = 0.0;
            double toughness = 0.0;
            double knockbackRes = 0.0;

            // Records whether any of the three attributes appeared at all, even with a zero or
            // negative value. The header depends on this flag, not on the totals.
            boolean hasAnyArmorStat = false;

            // Loop through the attributes to find armor-specific bonuses
            for (class_9285.class_9287 entry : attributes.comp_2393()) {
                // Only look at attributes applied "when worn"
                if (isArmorSlot(entry.comp_2397())) {
                    class_6880<class_1320> attribute = entry.comp_2395();
                    // Values from several matching entries add up, so two entries of 2.0 and 3.0
                    // give a total of 5.0.
                    double value = entry.comp_2396().comp_2449();

                    if (attribute.equals(class_5134.field_23724)) {
                        armorPoints += value;
                        hasAnyArmorStat = true;
                    } else if (attribute.equals(class_5134.field_23725)) {
                        toughness += value;
                        hasAnyArmorStat = true;
                    } else if (attribute.equals(class_5134.field_23718)) {
                        knockbackRes += value;
                        hasAnyArmorStat = true;
                    }
                }
            }

            // Check config and render the grouped lines
            if (hasAnyArmorStat) {
                // Check if at least one of the armor stats is enabled in the config
                if (TooltipConfig.showArmorProtection || TooltipConfig.showArmorKnockback || TooltipConfig.showArmorToughness) {
                    // The blank line and header are added whenever a stat was found and any of the
                    // three switches is on, even if every total then fails its > 0 test.
                    lines.add(class_2561.method_43473());
                    lines.add(class_2561.method_43471("armor.tooltips.statistics").method_27695(class_124.field_1080, class_124.field_1073));

                    if (TooltipConfig.showArmorProtection && armorPoints > 0) {
                        // The cast truncates, so a total of 2.5 is shown as "+2".
                        lines.add(class_2561.method_43471("armor.tooltips.protection")
                            .method_27692(class_124.field_1078)
                            .method_10852(class_2561.method_43470("+" + (int) armorPoints).method_27692(class_124.field_1068)));
                    }

                    if (TooltipConfig.showArmorToughness && toughness > 0) {
                        lines.add(class_2561.method_43471("armor.tooltips.toughness")
                            .method_27692(class_124.field_1078)
                            .method_10852(class_2561.method_43470("+" + (int) toughness).method_27692(class_124.field_1068)));
                    }

                    if (TooltipConfig.showArmorKnockback && knockbackRes > 0) {
                        // The total is scaled to a percentage and truncated, so 0.1 becomes
                        // "+10%".
                        int percent = (int) (knockbackRes * 100);
                        lines.add(class_2561.method_43471("armor.tooltips.knockback")
                            .method_27692(class_124.field_1064)
                            .method_10852(class_2561.method_43470("+" + percent + "%").method_27692(class_124.field_1068)));
                    }
                }
            }
        });
    }

    // Helper to check if the slot is one where armor protects the player
    private static boolean isArmorSlot(class_9274 slot) {
        // Only these five class_9274 constants count, so the loop skips modifiers under any other
        // slot.
        return slot == class_9274.field_49224 ||
               slot == class_9274.field_49222 ||
               slot == class_9274.field_49221 ||
               slot == class_9274.field_49220 ||
               slot == class_9274.field_49223;
    }
}

/*
 * Inserts a description line under each enchantment's name in item tooltips when
 * showEnchantDescriptions is on. The callback runs injectDescriptions on two enchantment
 * components of the stack. For each enchantment, it takes the translation key of the enchantment's
 * description text and searches the tooltip lines depth-first for that key with hasTranslationKey.
 * It then puts a translatable description, whose key is built from the enchantment's registry
 * identifier, right after the first matching line.
 */
package net.velrania.tooltips;

import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_5250;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public class EnchantmentTooltipHandler {
    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!TooltipConfig.showEnchantDescriptions) return;

            // Process both standard enchants and Stored Enchants (Enchanted Books)
            injectDescriptions(stack.method_58694(class_9334.field_49633), lines);
            injectDescriptions(stack.method_58694(class_9334.field_49643), lines);
        });
    }

    private static void injectDescriptions(class_9304 component, List<class_2561> lines) {
        // A null component, or one for which method_57543 is true, adds nothing.
        if (component == null || component.method_57543()) return;

        for (class_6880<class_1887> enchant : component.method_57534()) {
            // Only a description text with class_2588 content has a key to look for; an enchantment
            // with any other content type gets no description.
            if (!(enchant.comp_349().comp_2686().method_10851() instanceof class_2588 nameContent)) continue;
            // This key is compared against the contents of the tooltip lines, so the name line
            // must be translatable with the same key to be found.
            String baseTranslationKey = nameContent.method_11022();
            
            // Only the first line containing the key receives a description, because the break
            // stops the search for this enchantment.
            for (int i = 0; i < lines.size(); i++) {
                if (hasTranslationKey(lines.get(i), baseTranslationKey)) {
                    // For example, an identifier with namespace "minecraft" and path "sharpness"
                    // gives "enchantment.minecraft.sharpness.desc".
                    String descKey = "enchantment." + 
                        enchant.method_40230().get().method_29177().method_12836() + "." + 
                        enchant.method_40230().get().method_29177().method_12832() + ".desc";
                    
                    class_5250 description = class_2561.method_43471(descKey)
                        .method_27692(class_124.field_1063); // Dark Gray
                    
                    if (i + 1 <= lines.size()) {
                        lines.add(i + 1, description);
                    } else {
                        lines.add(description);
                    }
                    i++; 
                    break;
                }
            }
        }
    }

    /**
     * Checks the line's own content, then recurses into every sibling, so a key nested at any
     * depth is found.
     */
    private static boolean hasTranslationKey(class_2561 text, String key) {
        if (text.method_10851() instanceof class_2588 trans && trans.method_11022().equals(key)) {
            return true;
        }
        for (class_2561 sibling : text.method_10855()) {
            if (hasTranslationKey(sibling, key)) return true;
        }
        return false;
    }

    /**
     * Unlike hasTranslationKey, this looks only at the text itself and its direct siblings, not
     * deeper.
     */
    private static boolean doesLineContainEnchant(class_2561 text, String translationKey) {
        if (text.method_10851() instanceof class_2588 trans && trans.method_11022().equals(translationKey)) {
            return true;
        }
        for (class_2561 sibling : text.method_10855()) {
            if (sibling.method_10851() instanceof class_2588 siblingTrans && siblingTrans.method_11022().equals(translationKey)) {
                return true;
            }
        }
        return false;
    }
}

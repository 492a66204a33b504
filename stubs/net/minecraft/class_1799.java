// Stand-in for Minecraft's ItemStack: an item with its data components. Its tooltip starts with
// the lines the game shows (the item's name, then one line per enchantment and stored
// enchantment) and then fires ItemTooltipCallback, as Fabric API does.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

/**
 * Tooltips here hold only the name and enchantment lines, without the attribute and other lines
 * Minecraft adds.
 */
public class class_1799 {
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7963() {
        // Minecraft also requires no Unbreakable component and a damage component; this checks max
        // damage alone.
        return components.containsKey(class_9334.MAX_DAMAGE);
    }

    public int method_7936() {
        return (int) components.getOrDefault(class_9334.MAX_DAMAGE, 0);
    }

    public int method_7919() {
        return (int) components.getOrDefault(class_9334.DAMAGE, 0);
    }

    public List<class_2561> method_7950(class_1792.class_9635 context, Object player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(class_2561.method_43471("item." + item.toString().replace(':', '.')));
        addEnchantmentLines(method_58694(class_9334.field_49633), lines);
        addEnchantmentLines(method_58694(class_9334.field_49643), lines);
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }

    private static void addEnchantmentLines(class_9304 enchantments, List<class_2561> lines) {
        if (enchantments == null) return;
        for (class_6880<class_1887> entry : enchantments.method_57534()) {
            lines.add(entry.comp_349().comp_2686().method_27661().method_27693(" ")
                    .method_10852(class_2561.method_43471("enchantment.level." + enchantments.method_57536(entry)))
                    .method_27692(class_124.field_1080));
        }
    }
}

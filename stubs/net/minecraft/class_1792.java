// Stand-in for Minecraft's Item: known by its id, e.g. "minecraft:diamond_sword".
package net.minecraft;

public class class_1792 {
    private final String id;

    public class_1792(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
    }
}

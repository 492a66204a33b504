// Stand-in for Minecraft's EntityAttributes: the registered attributes.
package net.minecraft;

/**
 * Only three attributes exist here, unlike Minecraft's many.
 */
public class class_5134 {
    public static final class_6880<class_1320> field_23724 = register("armor");
    public static final class_6880<class_1320> field_23725 = register("armor_toughness");
    public static final class_6880<class_1320> field_23718 = register("knockback_resistance");

    private static class_6880<class_1320> register(String path) {
        return new class_6880<>(new class_1320(), new class_5321<>(new class_2960("minecraft", path)));
    }
}

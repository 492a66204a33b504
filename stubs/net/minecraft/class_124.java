// Stand-in for Minecraft's Formatting: the colours and styles a text can carry, by name.
package net.minecraft;

import java.util.Locale;

/**
 * Holds only some of the game's formattings, so names such as dark_red give null here.
 */
public enum class_124 {
    field_1054("yellow"), field_1060("green"), field_1061("red"), field_1063("dark_gray"),
    field_1064("dark_purple"), field_1065("gold"), field_1068("white"), field_1075("aqua"),
    field_1076("light_purple"), field_1078("blue"), field_1080("gray"), field_1067("bold"),
    field_1073("underline");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    public static class_124 method_533(String name) {
        if (name == null) return null;
        for (class_124 formatting : values()) {
            if (formatting.name.equals(name.toLowerCase(Locale.ROOT))) return formatting;
        }
        return null;
    }

    public String method_537() {
        return name;
    }
}

// Stand-in for Minecraft's TextContent: what one part of a text says; toString gives it in the
// game's language.
package net.minecraft;

public interface class_7417 {
    class_7417 EMPTY = new Literal("");

    record Literal(String text) implements class_7417 {
        @Override
        public String toString() {
            return text;
        }
    }
}

// Stand-in for Minecraft's Text: a content with sibling texts and formattings.
package net.minecraft;

import java.util.List;

/**
 * Unlike Minecraft's Text, this carries no Style or getString.
 */
public interface class_2561 {
    static class_5250 method_43473() {
        return new class_5250(class_7417.EMPTY);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(new class_2588(key));
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(new class_2588(key, args));
    }

    static class_5250 method_43470(String text) {
        return new class_5250(new class_7417.Literal(text));
    }

    class_7417 method_10851();

    List<class_2561> method_10855();

    class_5250 method_27661();
}

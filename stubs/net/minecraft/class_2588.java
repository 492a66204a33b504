// Stand-in for Minecraft's TranslatableTextContent: a key looked up in the language the game
// loaded (the key itself when it has no text there), with its arguments put in.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2588 implements class_7417 {
    /** The loaded language: translation key to English text. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final Object[] args;

    public class_2588(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String method_11022() {
        return key;
    }

    @Override
    public String toString() {
        String text = LANGUAGE.getOrDefault(key, key);
        return args.length == 0 ? text : String.format(text, args);
    }
}

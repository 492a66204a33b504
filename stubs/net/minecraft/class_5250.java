// Stand-in for Minecraft's MutableText. toString prints the text in the game's language, each
// formatted part as {formatting names:text}, so colours can be read.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class class_5250 implements class_2561 {
    private final class_7417 content;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> formattings = new ArrayList<>();

    class_5250(class_7417 content) {
        this.content = content;
    }

    @Override
    public class_7417 method_10851() {
        return content;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(content);
        copy.siblings.addAll(siblings);
        copy.formattings.addAll(formattings);
        return copy;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Formattings only accumulate here; in Minecraft the style absorbs them, so a later colour
        // replaces an earlier one.
        formattings.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        this.formattings.addAll(Arrays.asList(formattings));
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    @Override
    public String toString() {
        String text = content + siblings.stream().map(Object::toString).collect(Collectors.joining());
        if (formattings.isEmpty()) return text;
        return "{" + formattings.stream().map(class_124::method_537).collect(Collectors.joining(",")) + ":" + text + "}";
    }
}

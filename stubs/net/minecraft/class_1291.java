// Stand-in for Minecraft's StatusEffect: its id and whether it helps the one who has it.
package net.minecraft;

public class class_1291 {
    private final String id;
    private final boolean beneficial;

    public class_1291(String id, boolean beneficial) {
        this.id = id;
        this.beneficial = beneficial;
    }

    public boolean method_5573() {
        return beneficial;
    }

    public class_2561 method_5560() {
        return class_2561.method_43471("effect.minecraft." + id);
    }
}

// Stand-in for Minecraft's client: a task queue that runs when the client runs its tasks, and
// the current screen, opened at the window's size of 480 x 270.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_437 field_1755;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_63588(Runnable task) {
        tasks.add(task);
    }

    public void method_5383() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 480, 270);
        }
    }
}

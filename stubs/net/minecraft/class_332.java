// Stand-in for Minecraft's DrawContext: prints each fill and text it is asked to draw, with its
// place and colour.
package net.minecraft;

import java.io.PrintStream;

public class class_332 {
    private final PrintStream out;

    public class_332(PrintStream out) {
        this.out = out;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.printf("fill %d,%d to %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        out.printf("text %s centred at %d,%d #%08X%n", text, centerX, y, color);
    }
}

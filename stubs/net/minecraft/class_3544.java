// Stand-in for Minecraft's StringHelper: a tick count as "mm:ss", or "h:mm:ss" from an hour on.
package net.minecraft;

public class class_3544 {
    public static String method_15439(int ticks, float ticksPerSecond) {
        int seconds = (int) Math.floor(ticks / ticksPerSecond);
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds % 60)
                : String.format("%02d:%02d", minutes, seconds % 60);
    }
}

// Stand-in for Minecraft's DataComponentTypes. MAX_DAMAGE and DAMAGE are the game's durability
// components, which the mod reads through the stack's methods and never names.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9285> field_49636 = new class_9331<>();
    public static final class_9331<class_9304> field_49633 = new class_9331<>();
    public static final class_9331<class_9304> field_49643 = new class_9331<>();
    public static final class_9331<class_4174> field_50075 = new class_9331<>();
    public static final class_9331<class_10124> field_53964 = new class_9331<>();
    public static final class_9331<class_9424> field_50077 = new class_9331<>();
    public static final class_9331<class_9889> field_53695 = new class_9331<>();
    public static final class_9331<Integer> MAX_DAMAGE = new class_9331<>();
    public static final class_9331<Integer> DAMAGE = new class_9331<>();
}

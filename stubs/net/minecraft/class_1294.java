// Stand-in for Minecraft (intermediary name of StatusEffects): slow falling and jump boost.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5906 = new class_1291("slow_falling");
    public static final class_1291 field_5913 = new class_1291("jump_boost");
}

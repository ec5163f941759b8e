// Stand-in for Minecraft (intermediary name of TrackedDataHandlerRegistry): boolean, int, string and float handlers.
package net.minecraft;

public class class_2943 {
    public static final class_2941<Boolean> field_13323 = new class_2941<>() { };
    public static final class_2941<Integer> field_13327 = new class_2941<>() { };
    public static final class_2941<String> field_13326 = new class_2941<>() { };
}

// Stand-in for Minecraft (intermediary name of DyeableItem): reads and writes the stack's color.
package net.minecraft;

public interface class_1768 {
    default int method_7800(class_1799 stack) {
        return stack.color;
    }

    default void method_7799(class_1799 stack, int color) {
        stack.color = color;
    }
}

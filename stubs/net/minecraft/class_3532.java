// Stand-in for Minecraft (intermediary name of MathHelper): sin, cos, floor and clamp.
package net.minecraft;

public class class_3532 {
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

}

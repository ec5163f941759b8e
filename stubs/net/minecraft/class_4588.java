// Stand-in for Minecraft (intermediary name of VertexConsumer): only the color call; implementations may record it.
package net.minecraft;

public interface class_4588 {
    /**
     * Ignores the color here; Minecraft's passes it on as 0-255 ints.
     */
    default class_4588 method_22915(float red, float green, float blue, float alpha) {
        return this;
    }
}

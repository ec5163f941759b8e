// Stand-in for Minecraft (intermediary name of VertexConsumerProvider): hands out a buffer per render layer.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}

// Stand-in for Minecraft (intermediary name of EntityRenderer): shadow radius, texture and light hooks; draws nothing.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    public float field_4673;

    protected class_897(class_5617.class_5618 context) {
    }

    /**
     * Empty here; Minecraft's draws the name label when one shows.
     */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    public abstract class_2960 method_3931(T entity);

    // The stand-in world has no light sources, so block light is 0 everywhere.
    protected int method_24087(T entity, class_2338 pos) {
        return 0;
    }
}

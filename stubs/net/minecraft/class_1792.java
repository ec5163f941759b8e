// Stand-in for Minecraft (intermediary name of Item): an item type named by its registry id.
package net.minecraft;

public class class_1792 {
    /**
     * Settings are ignored here; Minecraft reads stack size and more from them.
     */
    public class_1792(class_1793 settings) {
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? "air" : id.method_12832();
    }

    public static class class_1793 {
    }
}

// Stand-in for Minecraft (intermediary name of Block): a block type built from settings.
package net.minecraft;

public class class_2248 extends class_4970 {
    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Fixed for all blocks here; Minecraft's ice differs.
     */
    public float method_9499() {
        return 0.6f;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "Block{" + (id == null ? "unregistered" : id) + "}";
    }
}

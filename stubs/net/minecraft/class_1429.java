// Stand-in for Minecraft (intermediary name of AnimalEntity): love ticks.
package net.minecraft;

public class class_1429 extends class_1296 {
    public int field_6745;

    public class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6479() {
        return field_6745 > 0;
    }
}

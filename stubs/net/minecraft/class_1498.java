// Stand-in for Minecraft (intermediary name of HorseEntity): armor in inventory slot 1.
package net.minecraft;

public class class_1498 extends class_1496 {
    public class_1498(class_1299<? extends class_1498> type, class_1937 world) {
        super(type, world);
    }

    public class_1799 method_6786() {
        return field_6962.method_5438(1);
    }

    public boolean method_6753() {
        return !method_6786().method_7960();
    }
}

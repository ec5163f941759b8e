// Stand-in for Minecraft (intermediary name of Slot): one index of an inventory, placed at x/y on a screen.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    public final int field_7873;
    public final int field_7872;
    private final int index;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    /**
     * Sets without marking the inventory dirty, unlike Minecraft's slot.
     */
    public void method_7673(class_1799 stack) {
        field_7871.method_5447(index, stack);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }
}

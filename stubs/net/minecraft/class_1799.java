// Stand-in for Minecraft (intermediary name of ItemStack): an item, a count and a dye color.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    /**
     * Count cannot change here, unlike Minecraft's stacks.
     */
    private final int count;
    public int color = 0xA06540;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}

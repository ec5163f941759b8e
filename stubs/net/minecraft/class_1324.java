// Stand-in for Minecraft (intermediary name of EntityAttributeInstance): one attribute's base value.
package net.minecraft;

public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;

    public class_1324(class_1320 attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double method_6201() {
        return baseValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    /**
     * Returns the base value, since this stub has no modifiers.
     */
    public double method_6194() {
        return baseValue;
    }
}

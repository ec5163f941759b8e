// Stand-in for Minecraft (intermediary name of EntityAttribute): a key and a fallback value.
package net.minecraft;

public class class_1320 {
    final String key;
    final double fallback;

    public class_1320(String key, double fallback) {
        this.key = key;
        this.fallback = fallback;
    }

    @Override
    public String toString() {
        return key;
    }
}

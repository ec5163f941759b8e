// Stand-in for Minecraft (intermediary name of Registries): the registries the mod writes to and reads.
package net.minecraft;

import java.util.Objects;

public class class_7923 {
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7923::vanillaItem);
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();

    private static class_1792 vanillaItem(class_2960 id) {
        Objects.requireNonNull(class_1802.field_8175); // registers the items class_1802 names first
        // An unregistered id yields a new plain item; Minecraft's item registry gives air.
        return field_41178.method_10250(id) ? field_41178.method_10223(id) : new class_1792(new class_1792.class_1793());
    }
}

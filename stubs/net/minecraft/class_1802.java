// Stand-in for Minecraft (intermediary name of Items): the vanilla items the mod names directly.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8175 = register("saddle", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_18138 = register("leather_horse_armor", new class_4060(new class_1792.class_1793()));
    public static final class_1792 field_8106 = register("chest", new class_1792(new class_1792.class_1793()));

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", path), item);
    }
}

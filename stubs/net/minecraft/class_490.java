// Stand-in for Minecraft (intermediary name of InventoryScreen): only its entity preview, recorded on the draw context.
package net.minecraft;

public class class_490 {
    public static void method_2486(class_332 context, int x, int y, int size, float mouseX, float mouseY, class_1309 entity) {
        context.drawn.add("entity " + entity.method_5628());
    }
}

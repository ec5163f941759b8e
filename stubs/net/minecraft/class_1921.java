// Stand-in for Minecraft (intermediary name of RenderLayer): a layer's name and texture (null when it has none).
package net.minecraft;

public record class_1921(String name, class_2960 texture) {
    public static class_1921 method_23581() {
        return new class_1921("cutout", null);
    }

    public static class_1921 method_23580(class_2960 texture) {
        return new class_1921("entity_translucent", texture);
    }

    public static class_1921 method_23578(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }
}

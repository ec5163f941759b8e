// Stand-in for Minecraft (intermediary name of EntityRenderers): renderer factories per entity type, built into renderers on reload.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5619 {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {
        FACTORIES.put(type, factory);
    }

    public static Map<class_1299<?>, class_897<?>> method_32176(class_5617.class_5618 context) {
        Map<class_1299<?>, class_897<?>> renderers = new LinkedHashMap<>();
        // Factory failures pass through unwrapped here; Minecraft wraps them with the type's id.
        FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(context)));
        return renderers;
    }
}

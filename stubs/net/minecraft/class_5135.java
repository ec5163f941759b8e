// Stand-in for Minecraft (intermediary name of DefaultAttributeRegistry): default attributes per entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    public static final Map<class_1299<?>, class_5132> registered = new HashMap<>();

    public static class_5132 method_26873(class_1299<?> type) {
        return registered.get(type);
    }
}

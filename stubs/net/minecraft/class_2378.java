// Stand-in for Minecraft (intermediary name of Registry): a map keyed by class_2960 ids.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Function;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final Function<class_2960, T> vanillaFactory;

    public class_2378() {
        this(null);
    }

    // vanillaFactory (stand-in): makes the entry for a "minecraft" id that nothing registered
    public class_2378(Function<class_2960, T> vanillaFactory) {
        this.vanillaFactory = vanillaFactory;
    }

    /**
     * A second entry under the same id replaces the first here; Minecraft rejects duplicate ids.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        V old = registry.entries.put(id, entry);
        if (old != null) {
            registry.ids.remove(old);
        }
        registry.ids.put(entry, id);
        return entry;
    }

    public T method_10223(class_2960 id) {
        T entry = entries.get(id);
        if (entry == null && vanillaFactory != null && "minecraft".equals(id.method_12836())) {
            entry = vanillaFactory.apply(id);
            if (!entries.containsKey(id)) {
                method_10230(this, id, entry);
            }
            entry = entries.get(id);
        }
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    public boolean method_10250(class_2960 id) {
        return entries.containsKey(id);
    }
}

// Stand-in for Minecraft (intermediary name of DefaultAttributeContainer): default base values per attribute.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    public final Map<class_1320, Double> baseValues;

    private class_5132(Map<class_1320, Double> baseValues) {
        this.baseValues = Collections.unmodifiableMap(new LinkedHashMap<>(baseValues));
    }

    public static class class_5133 {
        private final Map<class_1320, Double> values = new LinkedHashMap<>();

        public class_5133 method_26868(class_1320 attribute, double baseValue) {
            values.put(attribute, baseValue);
            return this;
        }

        public class_5133 method_26867(class_1320 attribute) {
            return method_26868(attribute, attribute.fallback);
        }

        public class_5132 method_26866() {
            // The builder stays usable after this; Minecraft's throws on later adds.
            return new class_5132(values);
        }
    }
}

// Stand-in for Minecraft (intermediary name of EntityType): a factory, spawn group and dimensions.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float width;
    private final float height;
    private final String name;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, String name) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    public T method_5883(class_1937 world) {
        return factory.method_4756(this, world);
    }

    public float method_17685() {
        return width;
    }

    public float method_17686() {
        return height;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id != null ? id.toString() : name;
    }

    public interface class_4049<T extends class_1297> {
        T method_4756(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6f;
        private float height = 1.8f;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The id only names the type for toString here; the game's builder does not keep it.
         */
        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, spawnGroup, width, height, id);
        }
    }
}

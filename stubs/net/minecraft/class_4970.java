// Stand-in for Minecraft (intermediary name of AbstractBlock): holds the block settings.
package net.minecraft;

public abstract class class_4970 {
    public final class_2251 settings;

    public class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static class class_2251 {
        public boolean opaque = true;
        public boolean collidable = true;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }
    }
}

// Stand-in for Minecraft (intermediary name of MobEntity): goals and move control that run on the server.
package net.minecraft;

public class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public class_1335 field_6207;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1335(this);
        this.method_5959();
    }

    protected void method_5959() {
    }

    public boolean method_5934() {
        return false;
    }

    public class_1335 method_5962() {
        return field_6207;
    }

    protected class_3414 method_5994() {
        return null;
    }

    @Override
    public void method_6007() {
        // Here goals and move control run only on the server without passengers; Minecraft runs
        // them, with navigation and look control, from tickNewAi.
        if (!method_37908().field_9236 && !method_5782()) {
            field_6201.method_6275();
            field_6207.method_6240();
        }
        super.method_6007();
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        return entityData;
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133()
                .method_26867(class_5134.field_23716)
                .method_26868(class_5134.field_23719, 0.1)
                .method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23721);
    }
}

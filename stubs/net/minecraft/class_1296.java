// Stand-in for Minecraft (intermediary name of PassiveEntity): breeding age and spawn-group data.
package net.minecraft;

public class class_1296 extends class_1308 {
    private int breedingAge;

    public class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_6109() {
        return breedingAge < 0;
    }

    public void method_5614(int age) {
        this.breedingAge = age;
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        // Minecraft also counts spawns and may make later group members babies; this stub does
        // neither.
        if (entityData == null) {
            entityData = new class_4697(true);
        }
        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    public static class class_4697 implements class_1315 {
        public final boolean babyAllowed;

        public class_4697(boolean babyAllowed) {
            this.babyAllowed = babyAllowed;
        }
    }
}

// Stand-in for Minecraft (intermediary name of MoveControl): turns a move target into yaw and forward speed.
package net.minecraft;

public class class_1335 {
    protected final class_1308 field_6371;
    protected class_1336 field_6374 = class_1336.field_6377;
    public double field_6370;
    public double field_6369;
    public double field_6367;
    public double field_6372;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    public boolean method_6241() {
        return field_6374 == class_1336.field_6378;
    }

    public void method_6239(double x, double y, double z, double speed) {
        this.field_6370 = x;
        this.field_6369 = y;
        this.field_6367 = z;
        this.field_6372 = speed;
        this.field_6374 = class_1336.field_6378;
    }

    public void method_6240() {
        if (field_6374 != class_1336.field_6378) {
            field_6371.field_6250 = 0.0f;
            return;
        }
        field_6374 = class_1336.field_6377;
        double dx = field_6370 - field_6371.method_23317();
        double dy = field_6369 - field_6371.method_23318();
        double dz = field_6367 - field_6371.method_23321();
        if (dx * dx + dy * dy + dz * dz < 2.5E-7) {
            field_6371.field_6250 = 0.0f;
            return;
        }
        // Yaw jumps straight to the target here; Minecraft turns at most 90 degrees a tick and
        // jumps toward higher targets.
        field_6371.method_36456((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f);
        float speed = (float) (field_6372 * field_6371.method_26825(class_5134.field_23719));
        field_6371.method_6125(speed);
        field_6371.field_6250 = speed;
    }

    public enum class_1336 {
        field_6377,
        field_6378
    }
}

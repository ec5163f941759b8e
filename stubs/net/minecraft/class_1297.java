// Stand-in for Minecraft (intermediary name of Entity): position, velocity, rotation, passengers, simple movement.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = NEXT_ID.getAndIncrement();
    private double x;
    private double y;
    private double z;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean noGravity;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    public float field_5982;
    public boolean field_5952;
    public boolean field_5976;
    public float field_6017;
    public boolean field_6007;
    public boolean touchingWater;
    public boolean inLava;
    public class_5819 field_5974 = new class_5819();
    public final class_2945 field_6011;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        this.method_5693();
    }

    protected void method_5693() {
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_1937 method_5770() {
        return world;
    }

    public int method_5628() {
        return id;
    }

    public void method_5773() {
    }

    /**
     * Always true here; Minecraft's is false once the entity is removed.
     */
    public boolean method_5805() {
        return true;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public int method_31477() {
        return class_3532.method_15357(x);
    }

    public int method_31478() {
        return class_3532.method_15357(y);
    }

    public int method_31479() {
        return class_3532.method_15357(z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(x, y, z);
    }

    /**
     * Computed from the type's size on each call, ignoring pose and baby scaling that Minecraft
     * applies to its stored box.
     */
    public class_238 method_5829() {
        double halfWidth = type.method_17685() / 2.0;
        return new class_238(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.method_17686(), z + halfWidth);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public void method_5710(float yaw, float pitch) {
        this.yaw = yaw % 360.0f;
        this.pitch = pitch % 360.0f;
    }

    public boolean method_24828() {
        return field_5952;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean method_5740() {
        return noGravity;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public boolean method_5771() {
        return inLava;
    }

    public boolean method_5804(class_1297 vehicle) {
        // Only self and null are refused; Minecraft also checks canStartRiding, canAddPassenger
        // and riding loops.
        if (vehicle == this || vehicle == null) {
            return false;
        }
        if (this.vehicle != null) {
            method_5848();
        }
        this.vehicle = vehicle;
        vehicle.method_5627(this);
        return true;
    }

    public void method_5848() {
        if (vehicle != null) {
            class_1297 old = vehicle;
            vehicle = null;
            old.method_5793(this);
        }
    }

    protected void method_5627(class_1297 passenger) {
        passengers.add(passenger);
    }

    protected void method_5793(class_1297 passenger) {
        passengers.remove(passenger);
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    public boolean method_5787() {
        // Any player passenger counts on the client; Minecraft requires the local main player.
        return method_31483() instanceof class_1657 ? world.field_9236 : !world.field_9236;
    }

    public void method_5724(float speed, class_243 input) {
        double lengthSquared = input.method_1027();
        if (lengthSquared < 1.0E-7) {
            return;
        }
        class_243 scaled = (lengthSquared > 1.0 ? input.method_1029() : input).method_1021(speed);
        float sin = class_3532.method_15374(yaw * 0.017453292f);
        float cos = class_3532.method_15362(yaw * 0.017453292f);
        method_18799(velocity.method_1031(scaled.field_1352 * cos - scaled.field_1350 * sin, scaled.field_1351,
                scaled.field_1350 * cos + scaled.field_1352 * sin));
    }

    /**
     * Collides only with whole cubes in world.solidBlocks, y then x then z, ignoring type, step
     * height and entities; Minecraft uses block shapes.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        class_238 box = method_5829();
        double dy = allowedOffset(box, 1, movement.field_1351);
        box = box.method_989(0, dy, 0);
        double dx = allowedOffset(box, 0, movement.field_1352);
        box = box.method_989(dx, 0, 0);
        double dz = allowedOffset(box, 2, movement.field_1350);
        boolean blockedX = dx != movement.field_1352;
        boolean blockedY = dy != movement.field_1351;
        boolean blockedZ = dz != movement.field_1350;
        method_5814(x + dx, y + dy, z + dz);
        method_18800(blockedX ? 0 : velocity.field_1352, blockedY ? 0 : velocity.field_1351, blockedZ ? 0 : velocity.field_1350);
        // Minecraft sets on-ground on every move; here a move with no vertical part keeps the old
        // flag.
        if (movement.field_1351 != 0) {
            field_5952 = blockedY && movement.field_1351 < 0;
        }
        field_5976 = blockedX || blockedZ;
        class_2338 landingPos = class_2338.method_49638(x, y - 0.2, z);
        method_5623(dy, field_5952, world.method_8320(landingPos), landingPos);
    }

    // how far the box can move along axis (0 x, 1 y, 2 z) before it enters a solid block cube
    private double allowedOffset(class_238 box, int axis, double offset) {
        if (offset == 0) {
            return 0;
        }
        double[] min = {box.field_1323, box.field_1322, box.field_1321};
        double[] max = {box.field_1320, box.field_1325, box.field_1324};
        for (class_2338 pos : world.solidBlocks) {
            int[] cube = {pos.method_10263(), pos.method_10264(), pos.method_10260()};
            boolean overlapsOtherAxes = true;
            for (int a = 0; a < 3; a++) {
                if (a != axis && !(min[a] < cube[a] + 1 && max[a] > cube[a])) {
                    overlapsOtherAxes = false;
                }
            }
            if (!overlapsOtherAxes) {
                continue;
            }
            if (offset > 0 && cube[axis] >= max[axis] - 1.0E-7) {
                offset = Math.min(offset, Math.max(0, cube[axis] - max[axis]));
            } else if (offset < 0 && cube[axis] + 1 <= min[axis] + 1.0E-7) {
                offset = Math.max(offset, Math.min(0, cube[axis] + 1 - min[axis]));
            }
        }
        return offset;
    }

    /**
     * state and landedPosition are unused; Minecraft lets the landed block handle fall damage.
     */
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        if (onGround) {
            if (field_6017 > 0) {
                method_5747(field_6017, 1.0f);
            }
            field_6017 = 0;
        } else if (heightDifference < 0) {
            field_6017 -= (float) heightDifference;
        }
    }

    public boolean method_5747(float fallDistance, float damageMultiplier) {
        return false;
    }

    protected float method_23313() {
        return 1.0f;
    }

    public class_2561 method_5476() {
        class_2960 id = class_7923.field_41177.method_10221(type);
        String name = id != null ? id.method_12832() : String.valueOf(type);
        // A literal of the id path, not Minecraft's custom or translated name.
        return class_2561.method_43470(name.substring(name.indexOf(':') + 1));
    }
}

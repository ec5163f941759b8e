/*
 * Moves a FlyingMountEntity. On the ground it leaves the work to the inherited control; in flight
 * it pushes the velocity toward the target each tick and turns the mount to face it. Within one
 * block of the target it stops pushing.
 */
package com.yahoo.chirpycricket.mythicmounts.entity.ai;

import com.yahoo.chirpycricket.mythicmounts.entity.FlyingMountEntity;

import net.minecraft.class_1335;
import net.minecraft.class_243;
import net.minecraft.class_5134;

/**
 * While the mount flies, steers it toward the move target in all three axes; on the ground the host's
 * move control walks it.
 */
public class FlyingMountMoveControl extends class_1335 {

    private final FlyingMountEntity mount;

    public FlyingMountMoveControl(FlyingMountEntity mount) {
        super(mount);
        this.mount = mount;
    }

    @Override
    public void method_6240() {
        if (!mount.getIsFlying()) {
            super.method_6240();
            return;
        }
        if (!this.method_6241())
            return;
        class_243 toTarget = new class_243(this.field_6370 - mount.method_23317(), this.field_6369 - mount.method_23318(), this.field_6367 - mount.method_23321());
        double distance = toTarget.method_1033();
        if (distance < 1.0) {
            this.field_6374 = class_1335.class_1336.field_6377;
            return;
        }
        // The push is the offset scaled to a length of speed: move speed 1.0 with attribute 0.3
        // adds 0.03 blocks per tick toward the target on each tick.
        double speed = this.field_6372 * mount.method_26825(class_5134.field_23719) * 0.1;
        mount.method_18799(mount.method_18798().method_1019(toTarget.method_1021(speed / distance)));
        // atan2(dz, dx) in degrees minus 90 gives the game's yaw, where 0 faces +z: a target
        // straight along +z gives 90 - 90 = 0. The body yaw is set to the same value.
        float yaw = (float) (Math.atan2(toTarget.field_1350, toTarget.field_1352) * 180.0 / Math.PI) - 90.0f;
        mount.method_36456(yaw);
        mount.field_6283 = yaw;
    }
}

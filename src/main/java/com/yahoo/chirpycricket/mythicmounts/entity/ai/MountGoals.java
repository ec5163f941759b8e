package com.yahoo.chirpycricket.mythicmounts.entity.ai;

import com.yahoo.chirpycricket.mythicmounts.entity.FlyingMountEntity;

import net.minecraft.class_1352;
import net.minecraft.class_2338;

/**
 * Goals that the mounts add to their goal selector.
 */
public class MountGoals {

    /**
     * While the mount flies unridden, sends it to random points in the air, around its tracked position
     * when it has one.
     */
    public static class FlyRandomlyGoal extends class_1352 {

        private final FlyingMountEntity mount;

        public FlyRandomlyGoal(FlyingMountEntity mount) {
            this.mount = mount;
        }

        @Override
        public boolean method_6264() {
            return mount.getIsFlying() && !mount.isBeingRidden() && !mount.method_5962().method_6241();
        }

        @Override
        public boolean method_6266() {
            return mount.getIsFlying() && !mount.isBeingRidden() && mount.method_5962().method_6241();
        }

        @Override
        public void method_6269() {
            class_2338 center = mount.getHasTrackedPos() ? new class_2338(mount.getTrackedX(), mount.getTrackedY(), mount.getTrackedZ()) : mount.method_24515();
            // A few tries to find a point that is not inside a block
            for (int i = 0; i < 10; i++) {
                class_2338 target = new class_2338(center.method_10263() + mount.method_6051().method_43048(33) - 16,
                        center.method_10264() + mount.method_6051().method_43048(9) + 2,
                        center.method_10260() + mount.method_6051().method_43048(33) - 16);
                if (!mount.method_37908().method_8320(target).method_26225()) {
                    mount.method_5962().method_6239(target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5, mount.getWanderFlyingSpeed());
                    return;
                }
            }
        }
    }
}

/*
 * Collects goals for the mounts' goal selectors; so far there is one, which sends a flying mount
 * that nobody rides to random points in the air.
 */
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
     * when it has one or is wild, else around where it is.
     */
    public static class FlyRandomlyGoal extends class_1352 {

        private final FlyingMountEntity mount;

        public FlyRandomlyGoal(FlyingMountEntity mount) {
            this.mount = mount;
        }

        @Override
        public boolean method_6264() {
            // This check and the next split on method_6241: the goal is taken up when no move is
            // pending and kept while one is, so a new point is picked each time a move ends.
            return mount.getIsFlying() && !mount.isBeingRidden() && !mount.method_5962().method_6241();
        }

        @Override
        public boolean method_6266() {
            return mount.getIsFlying() && !mount.isBeingRidden() && mount.method_5962().method_6241();
        }

        @Override
        public void method_6269() {
            // A wild mount keeps to the spot it took off from, which initTakeOff tracks
            class_2338 center = mount.getHasTrackedPos() || !mount.method_6727() ? new class_2338(mount.getTrackedX(), mount.getTrackedY(), mount.getTrackedZ()) : mount.method_24515();
            // A few tries to find a point 2 to 10 blocks above the ground that is not inside a block
            for (int i = 0; i < 10; i++) {
                // Example: a center x of 100 gives x from 84 to 116, since method_43048(33) yields
                // 0 to 32. y then falls by up to 32 blocks while the block below fails
                // method_26225, and the target lies 2 to 10 blocks above that. After ten rejected
                // tries no move is set.
                int x = center.method_10263() + mount.method_6051().method_43048(33) - 16;
                int y = center.method_10264();
                int z = center.method_10260() + mount.method_6051().method_43048(33) - 16;
                for (int depth = 0; depth < 32 && !mount.method_37908().method_8320(new class_2338(x, y - 1, z)).method_26225(); depth++)
                    y--;
                class_2338 target = new class_2338(x, y + mount.method_6051().method_43048(9) + 2, z);
                if (!mount.method_37908().method_8320(target).method_26225()) {
                    // The 0.5 offsets aim at the middle of the block.
                    mount.method_5962().method_6239(x + 0.5, target.method_10264() + 0.5, z + 0.5, mount.getWanderFlyingSpeed());
                    return;
                }
            }
        }
    }
}

/*
 * Extends MountEntity with a ridden movement step that can climb. The method_6091 override steers
 * from the passenger's values and uses a pending field_6976 to set upward velocity in one of two
 * cases. When method_24828 is true it jumps. When method_24828 is false and field_5976 is set it
 * climbs, which also sets the climbing flag and, on the client, sends CLIMB_CONTROL. The flag is
 * cleared once method_24828 reads true again, and while it is set the method_5623 override zeroes
 * field_6017 instead of calling super.
 */
package com.yahoo.chirpycricket.mythicmounts.entity;

import com.yahoo.chirpycricket.mythicmounts.MythicMountsServerPackets;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1498;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

import software.bernie.geckolib.core.animation.RawAnimation;

public class ClimbingMountEntity extends MountEntity {

    public ClimbingMountEntity(class_1299<? extends class_1498> type, class_1937 worldIn, Entities.EntityKey mountKey) {
        super(type, worldIn, mountKey);
    }

    @Override
    public void method_6091(class_243 movementInput) {
        // A sitting mount moves with no input, and nothing below runs in the same call.
        if (this.getIsSitting()) {
            super.method_6091(class_243.field_1353);
            return;
        }

        boolean isBeingRidden = this.isBeingRidden();
        if (isBeingRidden) {
            // The cast relies on isBeingRidden() meaning method_31483() returns a class_1309; any
            // other object throws ClassCastException here.
            class_1309 passengerEntity = (class_1309) this.method_31483();
            this.method_36456(passengerEntity.method_36454());
            this.field_5982 = this.method_36454();
            // The mount takes half the passenger's method_36455 value, so 40 becomes 20.
            this.method_36457(passengerEntity.method_36455() * 0.5F);
            this.method_5710(this.method_36454(), this.method_36455());
            this.field_6283 = this.method_36454();
            this.field_6241 = this.field_6283;
            // Sideways input is halved, and forward input keeps its full value unless the next
            // check scales it.
            float passengerSidewaysSpeed = passengerEntity.field_6212 * 0.5F;
            float passengerForwardSpeed = passengerEntity.field_6250;
            // Zero or negative forward input is cut to a quarter (-1 becomes -0.25) and field_6975
            // is reset to 0.
            if (passengerForwardSpeed <= 0.0F) {
                passengerForwardSpeed *= 0.25F;
                this.field_6975 = 0;
            }
            double upwardsVelocity = 0.3D;
            if (this.field_6976 > 0.0F) {
                class_243 velocity = this.method_18798();
                // Jumping against a wall while airborne starts climbing
                if (!this.method_24828() && this.field_5976) {
                    // Upward speed is method_6771 × field_6976 × method_23313; with
                    // class_1294.field_5913 active it gains (method_5578() + 1) × 0.1, so a
                    // method_5578 of 1 adds 0.2.
                    upwardsVelocity = this.method_6771() * this.field_6976 * this.method_23313();
                    if (this.method_6059(class_1294.field_5913)) {
                        upwardsVelocity += (this.method_6112(class_1294.field_5913).method_5578() + 1) * 0.1F;
                    }
                    // Only the y component is replaced; the x and z of the velocity read before
                    // this branch are kept.
                    this.method_18800(velocity.field_1352, upwardsVelocity, velocity.field_1350);
                    this.method_6758(true);
                    this.field_6007 = true;

                    // The flag check sends the packet once per climb rather than on every call,
                    // and the method_8608 check keeps ClientPlayNetworking calls on the client
                    // side only.
                    if (!this.getIsClimbing()) {
                        if (this.method_37908().method_8608())
                            ClientPlayNetworking.send(MythicMountsServerPackets.CLIMB_CONTROL, PacketByteBufs.create());
                        this.setIsClimbing(true);
                    }
                } else if (this.method_24828()) {
                    // Same formula as the climbing case, applied when method_24828 is true,
                    // without touching the climbing flag.
                    upwardsVelocity = this.method_6771() * this.field_6976 * this.method_23313();
                    if (this.method_6059(class_1294.field_5913)) {
                        upwardsVelocity += (this.method_6112(class_1294.field_5913).method_5578() + 1) * 0.1F;
                    }

                    this.method_18800(velocity.field_1352, upwardsVelocity, velocity.field_1350);
                    this.method_6758(true);
                    this.field_6007 = true;
                }
                // Adds a push of (-0.4 sin, 0, 0.4 cos) × field_6976 of method_36454 converted to
                // radians (0.017453292 is π/180); for an angle of 90 and field_6976 of 1 that is
                // about x -0.4, z 0.
                if (passengerForwardSpeed > 0.0F) {
                    float sin = class_3532.method_15374(this.method_36454() * 0.017453292F);
                    float cos = class_3532.method_15362(this.method_36454() * 0.017453292F);
                    this.method_18799(this.method_18798().method_1031(-0.4F * sin * this.field_6976, 0.0D, 0.4F * cos * this.field_6976));
                }
                // Zeroing field_6976 means a pending value is used by one call only.
                this.field_6976 = 0.0F;
            }

            // The climb branch only runs when method_24828 is false, so this reset never undoes a
            // climb started in the same call.
            if (this.getIsClimbing() && this.method_24828()) {
                this.setIsClimbing(false);
            }

            // Inside the method_5787 branch, method_5799 damps velocity to 0.8 and method_5771 to
            // 0.5 after a 0.02 method_5724 step; the passenger-derived vector then goes to super
            // with movementInput's y kept.
            if (this.method_5787()) {
                if (this.method_5799()) {
                    this.method_5724(0.02F, movementInput);
                    this.method_5784(class_1313.field_6308, this.method_18798());
                    this.method_18799(this.method_18798().method_1021(0.8F));
                } else if (this.method_5771()) {
                    this.method_5724(0.02F, movementInput);
                    this.method_5784(class_1313.field_6308, this.method_18798());
                    this.method_18799(this.method_18798().method_1021(0.5D));
                }

                this.method_6125((float) this.method_26825(class_5134.field_23719));
                super.method_6091(new class_243(passengerSidewaysSpeed, movementInput.field_1351, passengerForwardSpeed));
            } else if (passengerEntity instanceof class_1657) {
                this.method_18799(class_243.field_1353);
            }

        }

        // The unridden path defers to super only when field_9236 is false; the ridden path has
        // already been handled above.
        if (!this.method_37908().field_9236 && !isBeingRidden) {
            super.method_6091(movementInput);
        }
        // Runs on every path except the sitting early return.
        this.method_29242(false);
    }

    @Override
    public RawAnimation getClimbAnimation() {
        return RawAnimation.begin().thenLoop("animation.mount.climb");
    }

    /**
     * Zeroing field_6017 and skipping super while the climbing flag is set means climbing
     * accumulates nothing for super to process.
     */
    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 landedState, class_2338 landedPosition) {
        if (this.getIsClimbing()) {
            this.field_6017 = 0.0F;
        } else {
            super.method_5623(heightDifference, onGround, landedState, landedPosition);
        }
    }
}

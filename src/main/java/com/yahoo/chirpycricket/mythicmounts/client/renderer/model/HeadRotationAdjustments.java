/*
 * Sets head and neck bone rotations from GeckoLib's per-frame entity model data, choosing a
 * per-mount routine from mountKey. Each routine scales net head yaw and head pitch by 0.017453292F
 * and a mount-specific factor, zeroes yaw beyond 0.5235988F, and spreads the result over whichever
 * of the named bones the model has. Bones that are absent are skipped, and bones not named by a
 * routine are left as they are.
 */
package com.yahoo.chirpycricket.mythicmounts.client.renderer.model;

import com.yahoo.chirpycricket.mythicmounts.entity.MountEntity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.data.EntityModelData;

public class HeadRotationAdjustments {

    /**
     * Keys without a dedicated case fall through to the default routine, which turns only the
     * "head" bone.
     */
    public static void getHeadAdjustment(AnimatedLivingEntityModel<MountEntity> model, MountEntity mountEntity, AnimationState animationState) {
        switch (mountEntity.mountKey) {
            case COURIER_BIRD -> getCourierBirdHeadRotation(model, mountEntity, animationState);
            case DRAGON -> getDragonHeadRotation(model, mountEntity, animationState);
            case NIGHTMARE -> getNightmareHeadRotation(model, mountEntity, animationState);
            case RIDING_LIZARD -> getRidingLizardHeadRotation(model, mountEntity, animationState);
            default -> getDefaultHeadRotation(model, mountEntity, animationState);
        }
    }


    public static void getDefaultHeadRotation(AnimatedLivingEntityModel<MountEntity> model, MountEntity mountEntity, AnimationState animationState) {

        CoreGeoBone head = model.getBone("head").orElse(null);
        // The data is read before the head null-check, and is used unscaled apart from the
        // 0.017453292F factor.
        EntityModelData extraData = (EntityModelData) animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        if (head != null) {
            head.setRotY(extraData.netHeadYaw() * 0.017453292F);
            head.setRotX(extraData.headPitch() * 0.017453292F);
        }

    }


    public static void getRidingLizardHeadRotation(AnimatedLivingEntityModel<MountEntity> model, MountEntity mountEntity, AnimationState animationState) {

        EntityModelData extraData = (EntityModelData) animationState.getData(DataTickets.ENTITY_MODEL_DATA);

        float yawAngle = 0.25f * extraData.netHeadYaw() * 0.017453292F;
        float pitchAngle = 0.25f * extraData.headPitch() * 0.017453292F;

        // With the 0.25 factor this zeroes yaw once net head yaw passes about 120 either way;
        // below that, e.g. 40 gives roughly 0.1745 on the neck and three times that on the head.
        if (Math.abs(yawAngle) > 0.5235988F) yawAngle = 0.0f;

        CoreGeoBone head = model.getBone("head").orElse(null);
        if (head != null) {
            // The head turns further than the neck bones, and "neck2" and "neck3" take pitch only.
            head.setRotY(3.0f * yawAngle);
            head.setRotX(4.0f * pitchAngle);
        }

        CoreGeoBone neck = model.getBone("neck").orElse(null);
        if (neck != null) {
            neck.setRotY(yawAngle);
            neck.setRotX(pitchAngle);
        }

        neck = model.getBone("neck2").orElse(null);
        if (neck != null) {
            neck.setRotX(pitchAngle);
        }

        neck = model.getBone("neck3").orElse(null);
        if (neck != null) {
            neck.setRotX(pitchAngle);
        }
    }


    public static void getNightmareHeadRotation(AnimatedLivingEntityModel<MountEntity> model, MountEntity mountEntity, AnimationState animationState) {

        EntityModelData extraData = (EntityModelData) animationState.getData(DataTickets.ENTITY_MODEL_DATA);

        float yawAngle = 0.25f * extraData.netHeadYaw() * 0.017453292F;
        // Pitch is not scaled down here, unlike yaw.
        float pitchAngle = extraData.headPitch() * 0.017453292F;

        if (Math.abs(yawAngle) > 0.5235988F) yawAngle = 0.0f;

        // This model turns a "noggin" bone as the head and rotates the "head" bone like a neck
        // with a 0.15 pitch offset.
        CoreGeoBone head = model.getBone("noggin").orElse(null);
        if (head != null) {
            head.setRotY(2.0f * yawAngle);
            // When method_6109 is true the noggin pitches 1.25 times as far.
            if (mountEntity.method_6109()) head.setRotX(pitchAngle * (1.25F));
            else head.setRotX(pitchAngle);
        }

        CoreGeoBone neck = model.getBone("head").orElse(null);
        if (neck != null) {
            neck.setRotY(2.0f * yawAngle);
            neck.setRotX(pitchAngle + .15F);
        }
    }

    public static void getCourierBirdHeadRotation(AnimatedLivingEntityModel<MountEntity> model, MountEntity mountEntity, AnimationState animationState) {
        EntityModelData extraData = (EntityModelData) animationState.getData(DataTickets.ENTITY_MODEL_DATA);

        // With the 0.125 factor, yaw is zeroed only past about 240, and the head gets seven times
        // the neck's angle.
        float yawAngle = 0.125f * extraData.netHeadYaw() * 0.017453292F;
        float pitchAngle = 0.125f * extraData.headPitch() * 0.017453292F;

        if (Math.abs(yawAngle) > 0.5235988F) yawAngle = 0.0f;

        CoreGeoBone head = model.getBone("head").orElse(null);
        if (head != null) {
            head.setRotY(7f * yawAngle);
            head.setRotX(7f * pitchAngle);
        }

        CoreGeoBone neck = model.getBone("neck").orElse(null);
        if (neck != null) {
            neck.setRotY(yawAngle);
            neck.setRotX(pitchAngle);
        }

        neck = model.getBone("neck2").orElse(null);
        if (neck != null) {
            neck.setRotX(pitchAngle);
        }

        neck = model.getBone("neck3").orElse(null);
        if (neck != null) {
            neck.setRotX(pitchAngle);
        }
    }


    public static void getDragonHeadRotation(AnimatedLivingEntityModel<MountEntity> model, MountEntity mountEntity, AnimationState animationState) {

        EntityModelData extraData = (EntityModelData) animationState.getData(DataTickets.ENTITY_MODEL_DATA);

        float yawAngle = 0.25f * extraData.netHeadYaw() * 0.017453292F;
        float pitchAngle = 0.25f * extraData.headPitch() * 0.017453292F;

        if (Math.abs(yawAngle) > 0.5235988F) yawAngle = 0.0f;

        // When method_6109 is false pitch becomes zero, so the head's 5x pitch below then always
        // yields 0.
        if (!mountEntity.method_6109()) pitchAngle = 0f;

        // While flying, no bone is rotated here.
        if (!mountEntity.getIsFlying()) {
            CoreGeoBone head = model.getBone("head").orElse(null);
            if (head != null) {
                head.setRotY(3.0f * yawAngle);
                if (mountEntity.method_6109()) head.setRotX(pitchAngle + .15F);
                else head.setRotX(5.0f * pitchAngle);
            }

            CoreGeoBone neck = model.getBone("neck").orElse(null);
            if (neck != null) {
                neck.setRotY(yawAngle);
                neck.setRotX(pitchAngle);
            }

            neck = model.getBone("neck2").orElse(null);
            if (neck != null) {
                neck.setRotY(yawAngle);
                neck.setRotX(pitchAngle);
            }

            neck = model.getBone("neck3").orElse(null);
            if (neck != null) {
                // The last neck segment turns only half the yaw of the others.
                neck.setRotY(0.5f * yawAngle);
                neck.setRotX(pitchAngle);
            }
        }
    }
}

/*
 * Supplies the GeckoLib model for a mount: it resolves the geometry, animation and texture
 * resources under the MythicMounts.ModID namespace, then adjusts bones on every custom-animation
 * pass. setCustomAnimations first runs the parent's custom animations when allowed, then sets body
 * and head scale, shows or hides the saddle, bridle, chest and armor bones, and finally hands head
 * rotation to HeadRotationAdjustments. A per-model sleepCount holds back head turning and the
 * parent animations for a while after the entity stops sleeping.
 */
package com.yahoo.chirpycricket.mythicmounts.client.renderer.model;

import com.yahoo.chirpycricket.mythicmounts.MythicMounts;
import com.yahoo.chirpycricket.mythicmounts.entity.MountEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class AnimatedLivingEntityModel<T extends MountEntity> extends GeoModel<T> {


    /**
     * size and headSize are overwritten by applyScale on every call, so these defaults only hold
     * before the first pass.
     */
    protected float size = 1F;
    protected float headSize = 1F;
    protected float scaleAdjustment = 1F;

    /**
     * Resource paths inside the MythicMounts.ModID namespace, fixed per model instance; the entity
     * can override only the texture.
     */
    public final String geoFile;
    public final String aniFile;
    public final String texFile;
    public boolean hasExtraArmor = false;

    public AnimatedLivingEntityModel(String geometryFile, String animationFile, String textureFile, float scaleAdjustment, boolean hasExtraArmor) {
        this.geoFile = geometryFile;
        this.aniFile = animationFile;
        this.texFile = textureFile;
        this.scaleAdjustment = scaleAdjustment;
        this.hasExtraArmor = hasExtraArmor;
    }


    @Override
    public class_2960 getModelResource(T entity) {
        return new class_2960(MythicMounts.ModID, this.geoFile);
    }

    @Override
    public class_2960 getAnimationResource(T animatable) {
        return new class_2960(MythicMounts.ModID, this.aniFile);
    }

    @Override
    public class_2960 getTextureResource(T entity) {
        // The entity's own texture path wins only if it is longer than the bare
        // "textures/model/entity/" prefix, so an empty path or the prefix alone falls back to
        // texFile.
        if (entity.getTextureFile().length() > "textures/model/entity/".length())
            return new class_2960(MythicMounts.ModID, entity.getTextureFile());
        else
            return new class_2960(MythicMounts.ModID, this.texFile);
    }


    /**
     * Example: scaleAdjustment 2, a mini entity with childScale 0.5 gives size 0.375 and a "scale"
     * bone of 0.75 on each axis; a non-mini, method_6109-false entity gets exactly
     * scaleAdjustment.
     */
    public void applyScale(T mountEntity) {
        if (mountEntity.method_6109()) {
            size = mountEntity.childScale;
            headSize = mountEntity.childHeadScale;
        } else if (mountEntity.getIsMini()) {
            size = mountEntity.childScale * .75F;
            headSize = mountEntity.childHeadScale;
        } else {
            size = 1F;
            headSize = 1F;
        }

        float actualScale = scaleAdjustment * size;

        CoreGeoBone scale = getAnimationProcessor().getBone("scale");
        if (scale != null) {
            scale.setScaleX(actualScale);
            scale.setScaleY(actualScale);
            scale.setScaleZ(actualScale);
            // The head gets its own scale only when method_6109 is true, and only if the model
            // also has a "scale" bone.
            if (mountEntity.method_6109()) {
                CoreGeoBone head = this.getBone("head").orElse(null);
                if (head != null) {
                    head.setScaleX(headSize);
                    head.setScaleY(headSize);
                    head.setScaleZ(headSize);
                }
            }
        }
    }



    public void applySaddle(T mountEntity) {
        CoreGeoBone saddle = getAnimationProcessor().getBone("saddle");
        CoreGeoBone bridle = getAnimationProcessor().getBone("bridle");
        // Only the saddle bone is null-checked; the bridle is shown or hidden together with it.
        if (saddle != null) {
            if (mountEntity.method_6725()) {
                saddle.setHidden(false);
                bridle.setHidden(false);
            } else {
                saddle.setHidden(true);
                bridle.setHidden(true);
            }
        }
    }


    public void applyChests(T mountEntity) {
        CoreGeoBone chests = getAnimationProcessor().getBone("chests");
        CoreGeoBone chests2 = getAnimationProcessor().getBone("chests2");
        if (chests != null) {
            if (mountEntity.hasChest()) chests.setHidden(false);
            else chests.setHidden(true);
        }
        if (chests2 != null) {
            if (mountEntity.hasChest()) chests2.setHidden(false);
            else chests2.setHidden(true);
        }
    }


    public void applyArmor(T mountEntity) {
        // Checks bones "armor1" to "armor3"; missing ones are skipped.
        for (int i = 1; i < 4; ++i) {
            CoreGeoBone armor = getAnimationProcessor().getBone("armor" + i);
            if (armor != null) {
                if (mountEntity.method_6753()) armor.setHidden(false);
                else armor.setHidden(true);
            }
        }
    }


    @Override
    public void setCustomAnimations(T mountEntity, long uniqueID, AnimationState<T> animationState) {
        // The parent's custom animations run only for an entity that is not flying, sleeping or
        // method_5782, and only once sleepCount has reached maxSleepCount.
        if (!mountEntity.method_5782() && !mountEntity.getIsFlying() && !mountEntity.getIsSleeping() && sleepCount >= maxSleepCount)
            super.setCustomAnimations(mountEntity, uniqueID, animationState);

        applyScale(mountEntity);
        applySaddle(mountEntity);
        applyChests(mountEntity);

        if (hasExtraArmor) applyArmor(mountEntity);

        // Flying entities keep the sleep counter unchanged and get no head rotation.
        if (mountEntity.getIsFlying()) return;
        if (mountEntity.getIsSleeping()) {
            sleepCount = 0;
        } else {
            // sleepCount stops at maxSleepCount + 1, so after sleep it takes about 50 passes
            // before head rotation and the parent animations resume.
            if (sleepCount <= maxSleepCount) ++sleepCount;
            if ((!mountEntity.getIsFlying() || !mountEntity.method_5782()) && sleepCount >= maxSleepCount)
                setHeadRotation(mountEntity, animationState);
        }
    }

    /**
     * The counter is a field of this model rather than of the entity.
     */
    int sleepCount = 0;
    int maxSleepCount = 50;

    public void setHeadRotation(T mountEntity, AnimationState animationState) {
        HeadRotationAdjustments.getHeadAdjustment((AnimatedLivingEntityModel<MountEntity>) this, mountEntity, animationState);
    }

}

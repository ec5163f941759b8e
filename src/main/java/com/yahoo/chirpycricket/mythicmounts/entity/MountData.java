/*
 * Holds a mount's variant, state flags, tracked position and special number for a
 * class_1296.class_4697 base built with true, and read copies these onto a MountEntity.
 */
package com.yahoo.chirpycricket.mythicmounts.entity;

import java.util.Objects;

import net.minecraft.class_1296;
import net.minecraft.class_5134;

public class MountData extends class_1296.class_4697 {
    public final String textureFile;
    public final boolean domesticated;
    public final boolean isMini;
    public final boolean hasTrackedPos;
    public final boolean isSitting;
    public final boolean isFlying;
    public final boolean shouldFollow;
    public final boolean flightAllowed;
    public final boolean ownerToldToSit;
    public final int trackedX;
    public final int trackedY;
    public final int trackedZ;
    public final int specialNum;

    public MountData(String textureFilename, boolean isDomesticated, boolean isMini, boolean hasTrackedPos, boolean flightAllowed, boolean isSitting, boolean ownerToldToSit, boolean isFlying, boolean shouldFollow, int x, int y, int z, int num) {
        super(true);
        this.textureFile = textureFilename;
        this.domesticated = isDomesticated;
        this.isMini = isMini;
        this.hasTrackedPos = hasTrackedPos;
        this.isSitting = isSitting;
        this.isFlying = isFlying;
        this.shouldFollow = shouldFollow;
        this.ownerToldToSit = ownerToldToSit;
        this.flightAllowed = flightAllowed;
        this.trackedX = x;
        this.trackedY = y;
        this.trackedZ = z;
        this.specialNum = num;
    }

    /**
     * The setters run in a fixed order, and setHasTrackedPos is called before setTrackedPos.
     */
    public void read(MountEntity entity) {
        entity.setVariant(this.textureFile);
        entity.setIsDomesticated(this.domesticated);
        entity.setIsMini(this.isMini);
        entity.setHasTrackedPos(this.hasTrackedPos);
        entity.setTrackedPos(this.trackedX, this.trackedY, this.trackedZ);
        entity.setSpecialNum(this.specialNum);
        entity.setIsSitting(this.isSitting);
        entity.setIsFlying(this.isFlying);
        entity.setShouldFollow(this.shouldFollow);
        entity.setOwnerToldToSit(this.ownerToldToSit);
        // The field_23718 attribute is set to MountEntity.getKnockbackResistance() only when its
        // method_6201 value is exactly 0.0, so any value already set is kept.
        if(entity.method_5996(class_5134.field_23718).method_6201() == 0.0) {
            Objects.requireNonNull(entity.method_5996(class_5134.field_23718)).method_6192(MountEntity.getKnockbackResistance());
        }
    }
}

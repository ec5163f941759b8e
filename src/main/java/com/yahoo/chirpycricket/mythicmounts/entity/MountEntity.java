/*
 * A rideable mount animated with GeckoLib, whose EntityKey picks its config entry, texture path
 * and ambient sound. Its visible state lives in data-tracker entries, so the animation predicate
 * on the client sees what the server sets. That state covers the texture, the flags for sitting,
 * sleeping, flying and climbing among others, and a tracked block position. On the server, a
 * ground mount that nobody rides counts ticks in updateAnimationState to sit, sleep and wake, and
 * riding or being mounted resets that count. The inventory has the config's inventorySize slots
 * after the first two, and any item in those slots shows the chest overlay.
 */
package com.yahoo.chirpycricket.mythicmounts.entity;

import com.yahoo.chirpycricket.mythicmounts.config.Settings;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;
import com.yahoo.chirpycricket.mythicmounts.registery.Sounds;
import com.yahoo.chirpycricket.mythicmounts.screen.MountScreenHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1266;
import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1498;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A rideable mount drawn with GeckoLib. Its state lives in the data tracker; left alone and unridden it
 * sits, then sleeps, then wakes on a counter.
 */
public class MountEntity extends class_1498 implements GeoEntity {

    /**
     * Each key gets its starting value in method_5693, and that must happen before any getter or
     * setter below touches it.
     */
    private static final class_2940<String> TEXTURE_FILE = class_2945.method_12791(MountEntity.class, class_2943.field_13326);
    private static final class_2940<Boolean> DOMESTICATED = class_2945.method_12791(MountEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> MINI = class_2945.method_12791(MountEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> HAS_TRACKED_POS = class_2945.method_12791(MountEntity.class, class_2943.field_13323);
    private static final class_2940<Integer> TRACKED_X = class_2945.method_12791(MountEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> TRACKED_Y = class_2945.method_12791(MountEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> TRACKED_Z = class_2945.method_12791(MountEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> SPECIAL_NUM = class_2945.method_12791(MountEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> SITTING = class_2945.method_12791(MountEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> FLYING = class_2945.method_12791(MountEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> SHOULD_FOLLOW = class_2945.method_12791(MountEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> OWNER_TOLD_TO_SIT = class_2945.method_12791(MountEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> SLEEPING = class_2945.method_12791(MountEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> CLIMBING = class_2945.method_12791(MountEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> FLIGHT_ALLOWED = class_2945.method_12791(MountEntity.class, class_2943.field_13323);

    public static final String texturePath = "textures/model/entity/";

    static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.mount.walk");
    static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.mount.idle");
    static final RawAnimation FLY = RawAnimation.begin().thenLoop("animation.mount.fly");
    static final RawAnimation SIT = RawAnimation.begin().thenLoop("animation.mount.sit");
    static final RawAnimation SLEEP = RawAnimation.begin().thenLoop("animation.mount.sleep");

    // Idle cycle: sits after sitTime ticks alone, sleeps after sleepTime, wakes after wakeTime
    static final int sitTime = 600;
    /**
     * The three thresholds must rise in this order, since updateAnimationState tests the first two
     * for equality and the last with >=.
     */
    static final int sleepTime = 1200;
    static final int wakeTime = 2400;

    /**
     * Still null while the superclass constructor runs, which is why method_6750 checks for null.
     */
    public final Entities.EntityKey mountKey;
    public boolean canFly = false;
    public float childScale = 0.5f;
    public float childHeadScale = 1.3f;
    /**
     * Ticks counted since the last reset; kept only in this field on the server, not in a
     * data-tracker entry.
     */
    int wanderCounter = 0;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public MountEntity(class_1299<? extends class_1498> type, class_1937 worldIn, Entities.EntityKey mountKey) {
        super(type, worldIn);
        this.mountKey = mountKey;
        // The inventory is sized again now that the key, and with it inventorySize, is known
        this.method_6721();
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(TEXTURE_FILE, "");
        this.field_6011.method_12784(DOMESTICATED, false);
        this.field_6011.method_12784(MINI, false);
        this.field_6011.method_12784(HAS_TRACKED_POS, false);
        this.field_6011.method_12784(TRACKED_X, 0);
        this.field_6011.method_12784(TRACKED_Y, 0);
        this.field_6011.method_12784(TRACKED_Z, 0);
        this.field_6011.method_12784(SPECIAL_NUM, 0);
        this.field_6011.method_12784(SITTING, false);
        this.field_6011.method_12784(FLYING, false);
        this.field_6011.method_12784(SHOULD_FOLLOW, false);
        this.field_6011.method_12784(OWNER_TOLD_TO_SIT, false);
        this.field_6011.method_12784(SLEEPING, false);
        this.field_6011.method_12784(CLIMBING, false);
        this.field_6011.method_12784(FLIGHT_ALLOWED, true);
    }

    /**
     * Formats a mount's config values as guide book lines. DecimalFormat "0.##" drops needless
     * decimals, so health 30.0 gives "Health: 30" and speed 0.1875 gives "Speed: 0.19". The key
     * must have an entry in Settings.settings.
     */
    public static ArrayList<String> getStats(Entities.EntityKey key) {
        Settings.EntitySettings entitySettings = Settings.settings.get(key);
        DecimalFormat format = new DecimalFormat("0.##");
        ArrayList<String> stats = new ArrayList<>();
        stats.add("Health: " + format.format(entitySettings.health));
        stats.add("Speed: " + format.format(entitySettings.speed));
        stats.add("Attack: " + format.format(entitySettings.attack));
        stats.add("Inventory Size: " + entitySettings.inventorySize);
        return stats;
    }

    public static double getKnockbackResistance() {
        return 0.5;
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        // The first mount of a spawn group hands its state on to the rest of the group
        if (!(entityData instanceof MountData)) {
            // The default texture gets its folder prefix here, because getDefaultTexture returns
            // only the file name; read then runs for every mount of the group, the first one
            // included.
            entityData = new MountData(texturePath + getDefaultTexture(), getIsDomesticated(), getIsMini(), getHasTrackedPos(), getFlightAllowed(),
                    getIsSitting(), getOwnerToldToSit(), getIsFlying(), getShouldFollow(), getTrackedX(), getTrackedY(), getTrackedZ(), getSpecialNum());
        }
        ((MountData) entityData).read(this);
        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Flying mounts run their own cycle, which calls updateAnimationState
        if (!canFly && !this.method_37908().method_8608()) {
            // The world check keeps the counter and the flag changes on the server side, and the
            // tracked flags then reach the clients. While the mount is ridden, the cycle is held
            // at zero and sitting and sleeping are cleared on every tick.
            if (isBeingRidden()) {
                resetWanderBehaviorCycle();
                setIsSitting(false);
                setIsSleeping(false);
            } else {
                updateAnimationState();
            }
        }
    }

    /**
     * Called once a tick while the mount is unridden. Trace: at 600 the mount sits, at 1200 it
     * also sleeps with sitting still true, and at 2400 both flags clear and the counter restarts,
     * so the cycle repeats every 2400 ticks. An order to sit, or being in flight, stops the count
     * without resetting it.
     */
    public void updateAnimationState() {
        if (getOwnerToldToSit() || getIsFlying())
            return;
        wanderCounter += 1;
        if (wanderCounter == sitTime) {
            setIsSitting(true);
        } else if (wanderCounter == sleepTime) {
            setIsSleeping(true);
        } else if (wanderCounter >= wakeTime) {
            setIsSleeping(false);
            setIsSitting(false);
            resetWanderBehaviorCycle();
        }
    }

    public void resetWanderBehaviorCycle() {
        wanderCounter = 0;
    }

    public boolean isBeingRidden() {
        return this.method_31483() instanceof class_1309;
    }

    @Override
    protected void method_5627(class_1297 passenger) {
        super.method_5627(passenger);
        // Clears the idle state as soon as a passenger gets on; this also covers flying mounts,
        // whose tick skips the ridden branch.
        onMounted();
    }

    public void onMounted() {
        resetWanderBehaviorCycle();
        setIsSitting(false);
        setIsSleeping(false);
    }

    @Override
    protected class_3414 method_5994() {
        return Sounds.ambientSounds.get(mountKey);
    }

    @Override
    protected int method_6750() {
        // While mountKey is still null during the superclass constructor, the inherited size is
        // used; the constructor then calls method_6721 to resize once the key is set. Example:
        // inventorySize 15 gives 17 slots.
        return mountKey == null ? super.method_6750() : 2 + Settings.settings.get(mountKey).inventorySize;
    }

    public boolean hasChest() {
        // Only slots from index 2 on are checked, which are the config-sized storage; any item
        // there counts as carrying chests and turns on the chest overlay.
        for (int i = 2; i < this.field_6962.method_5439(); i++) {
            if (!this.field_6962.method_5438(i).method_7960())
                return true;
        }
        return false;
    }

    /**
     * Returns the mount's own container, so changes made through it act on the mount directly.
     */
    public class_1277 getInventory() {
        return this.field_6962;
    }

    @Override
    public void method_6722(class_1657 player) {
        // Opens only on the server and only when method_6727 holds. The opening data carries this
        // mount's entity id, the menu is a MountScreenHandler bound to this mount, and the title
        // is the mount's own name.
        if (!this.method_37908().method_8608() && this.method_6727()) {
            player.method_17355(new ExtendedScreenHandlerFactory() {
                @Override
                public void writeScreenOpeningData(class_3222 serverPlayer, class_2540 buf) {
                    buf.method_10804(MountEntity.this.method_5628());
                }

                @Override
                public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 opener) {
                    return new MountScreenHandler(syncId, inventory, MountEntity.this);
                }

                @Override
                public class_2561 method_5476() {
                    return MountEntity.this.method_5476();
                }
            });
        }
    }

    private String path() {
        // mountKey must have an entry in Entities.entityMap, or this throws a
        // NullPointerException.
        return Entities.entityMap.get(mountKey).path;
    }

    public String getDefaultTexture() {
        return path() + ".png";
    }

    // One overlay per piece of gear worn; an empty name draws nothing
    public String[] getOverlays() {
        // Example: path "foo" gives ["textures/model/entity/foo_saddle.png", ""] when the mount is
        // saddled and has no chests. The array always has two places in this order, saddle then
        // chests.
        String name = texturePath + path();
        return new String[] {this.method_6725() ? name + "_saddle.png" : "", hasChest() ? name + "_chests.png" : ""};
    }

    public String getArmorTextureFile() {
        // Built from the folder, the mount's path and whatever text the item from method_6786
        // turns into when joined to a string.
        return texturePath + path() + "_armor_" + this.method_6786().method_7909() + ".png";
    }

    /**
     * Subclasses may override this; the base returns the walk loop.
     */
    public RawAnimation getClimbAnimation() {
        return WALK;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5 is the transition time, in ticks, over which GeckoLib blends when the predicate
        // switches animations.
        controllers.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    /**
     * The order sets priority: flying beats climbing, climbing beats sleeping and sleeping beats
     * sitting. Sleeping must be checked before sitting because both flags are true from tick 1200
     * to 2400 of the idle cycle. With none set, the mount walks when moving and idles otherwise.
     */
    private PlayState predicate(AnimationState<MountEntity> state) {
        if (getIsFlying())
            return state.setAndContinue(FLY);
        if (getIsClimbing())
            return state.setAndContinue(getClimbAnimation());
        if (getIsSleeping())
            return state.setAndContinue(SLEEP);
        if (getIsSitting())
            return state.setAndContinue(SIT);
        return state.setAndContinue(state.isMoving() ? WALK : IDLE);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Each accessor goes through the data tracker, so a value set on the server reaches the
     * clients that track the mount.
     */
    public void setVariant(String textureFile) { this.field_6011.method_12778(TEXTURE_FILE, textureFile); }
    public String getTextureFile() { return this.field_6011.method_12789(TEXTURE_FILE); }
    public void setIsDomesticated(boolean value) { this.field_6011.method_12778(DOMESTICATED, value); }
    public boolean getIsDomesticated() { return this.field_6011.method_12789(DOMESTICATED); }
    public void setIsMini(boolean value) { this.field_6011.method_12778(MINI, value); }
    public boolean getIsMini() { return this.field_6011.method_12789(MINI); }
    public void setHasTrackedPos(boolean value) { this.field_6011.method_12778(HAS_TRACKED_POS, value); }
    public boolean getHasTrackedPos() { return this.field_6011.method_12789(HAS_TRACKED_POS); }
    public int getTrackedX() { return this.field_6011.method_12789(TRACKED_X); }
    public int getTrackedY() { return this.field_6011.method_12789(TRACKED_Y); }
    public int getTrackedZ() { return this.field_6011.method_12789(TRACKED_Z); }
    public void setSpecialNum(int value) { this.field_6011.method_12778(SPECIAL_NUM, value); }
    public int getSpecialNum() { return this.field_6011.method_12789(SPECIAL_NUM); }
    public void setIsSitting(boolean value) { this.field_6011.method_12778(SITTING, value); }
    public boolean getIsSitting() { return this.field_6011.method_12789(SITTING); }
    public void setIsFlying(boolean value) { this.field_6011.method_12778(FLYING, value); }
    public boolean getIsFlying() { return this.field_6011.method_12789(FLYING); }
    public void setShouldFollow(boolean value) { this.field_6011.method_12778(SHOULD_FOLLOW, value); }
    public boolean getShouldFollow() { return this.field_6011.method_12789(SHOULD_FOLLOW); }
    public void setOwnerToldToSit(boolean value) { this.field_6011.method_12778(OWNER_TOLD_TO_SIT, value); }
    public boolean getOwnerToldToSit() { return this.field_6011.method_12789(OWNER_TOLD_TO_SIT); }
    public void setIsSleeping(boolean value) { this.field_6011.method_12778(SLEEPING, value); }
    public boolean getIsSleeping() { return this.field_6011.method_12789(SLEEPING); }
    public void setIsClimbing(boolean value) { this.field_6011.method_12778(CLIMBING, value); }
    public boolean getIsClimbing() { return this.field_6011.method_12789(CLIMBING); }
    public void setFlightAllowed(boolean value) { this.field_6011.method_12778(FLIGHT_ALLOWED, value); }
    public boolean getFlightAllowed() { return this.field_6011.method_12789(FLIGHT_ALLOWED); }

    /**
     * Sets only the coordinates; HAS_TRACKED_POS is set separately, and FlyRandomlyGoal reads
     * both.
     */
    public void setTrackedPos(int x, int y, int z) {
        this.field_6011.method_12778(TRACKED_X, x);
        this.field_6011.method_12778(TRACKED_Y, y);
        this.field_6011.method_12778(TRACKED_Z, z);
    }
}

/*
 * Extends MountEntity with a flying mode that is switched only through setFlyingParams. Besides
 * the isFlying flag, setFlyingParams sets method_6758, the slow-fall effect, method_5875, and
 * method_6125 at four times the base attribute while flying. Each method_5773 tick initialises
 * flyingAllowed once and turns flight on after a ridden fall of more than two blocks. It also
 * swaps the client camera perspective while ridden. On the server, when method_5782 is false, it
 * cycles between ground and flight phases: groundCounter reaching maxGroundDuration calls
 * initTakeOff, flyingCounter reaching minFlyingDuration calls initLanding, and updateTakeOff and
 * updateLanding end those phases. The method_6091 override steers ridden flight from the
 * passenger's values and hands unridden flight to flyingTravel.
 */
package com.yahoo.chirpycricket.mythicmounts.entity;

import com.yahoo.chirpycricket.mythicmounts.MythicMountsServerPackets;
import com.yahoo.chirpycricket.mythicmounts.config.Settings;
import com.yahoo.chirpycricket.mythicmounts.entity.ai.FlyingMountMoveControl;
import com.yahoo.chirpycricket.mythicmounts.entity.ai.MountGoals;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1293;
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
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_5498;

public class FlyingMountEntity  extends MountEntity {

    public FlyingMountEntity(class_1299<? extends class_1498> type, class_1937 worldIn, Entities.EntityKey mountKey) {
        super(type, worldIn, mountKey);
        this.canFly = true;
        // The default field_6207 is replaced so movement control uses FlyingMountMoveControl.
        this.field_6207 = new FlyingMountMoveControl(this);
    }

    /**
     * takingOff and landing mark the two transition phases; takeOffDelay counts ticks since
     * initTakeOff.
     */
    boolean takingOff = false;
    boolean landing = false;
    int takeOffDelay = 0;

    /**
     * Each duration is 200 plus field_5974.method_43048(2000). initTakeOff redraws
     * maxGroundDuration the same way, while initLanding redraws minFlyingDuration with 1000 in
     * place of 2000.
     */
    int minFlyingDuration = 200 + field_5974.method_43048(2000);
    int flyingCounter = 0;
    int maxGroundDuration = 200 + field_5974.method_43048(2000);
    int groundCounter = 0;

    /**
     * -1 means no perspective is saved; otherwise this holds the ordinal of the perspective that
     * was active before riding.
     */
    int perspective = -1;

    @Override
    public void method_5773() {
        super.method_5773();
        // Runs once per entity: the server first stores
        // Settings.globalSettings.mountedFlightAllowed, then both sides copy getFlightAllowed()
        // into flyingAllowed.
        if(!flyingAllowedInitialized) {
            if(!this.method_37908().method_8608()) {
                setFlightAllowed(Settings.globalSettings.mountedFlightAllowed);
            }
            flyingAllowed = getFlightAllowed();
            flyingAllowedInitialized = true;
        }

        boolean isBeingRidden = this.isBeingRidden();

        if (!isBeingRidden && this.method_6479()) {
            this.setFlyingParams(false);
        }

        if (isBeingRidden && this.method_24828()) {
            this.setFlyingParams(false);
        }

        // yInit records the height where a ridden fall starts, and falling stops it from being
        // overwritten on later ticks.
        if (isBeingRidden && !this.method_24828() && !getIsFlying() && !falling) {
            falling = true;
            yInit = this.method_19538().field_1351;
        }

        // Falling more than two blocks while ridden switches to flight, where flight is allowed
        if (flyingAllowed && isBeingRidden && !this.method_24828() && !getIsFlying() && falling && Math.abs(this.method_19538().field_1351 - yInit) > 2) {
            falling = false;
            this.setFlyingParams(true);
        }

        // On the client, an unridden mount re-applies its current flag every tick so the side
        // effects of setFlyingParams match it.
        if(this.method_37908().method_8608() && !isBeingRidden) {
            this.setFlyingParams(this.getIsFlying());
        }

        // The first ridden client tick saves the current perspective and switches to field_26665.
        // On dismount, the saved one is restored only if field_26665 is still active, so a view
        // the player changed mid-ride is kept.
        if(Settings.globalSettings.enable3rdPersonFlying) {
            if (this.method_37908().method_8608() && isBeingRidden && perspective < 0) {
                perspective = class_310.method_1551().field_1690.method_31044().ordinal();
                class_310.method_1551().field_1690.method_31043(class_5498.field_26665);
            }
            if (this.method_37908().method_8608() && !isBeingRidden && perspective >= 0) {
                if(class_310.method_1551().field_1690.method_31044().equals(class_5498.field_26665)) {
                    class_310.method_1551().field_1690.method_31043(class_5498.values()[perspective]);
                }
                perspective = -1;
            }
        }

        // The wander cycle below runs only on the server when method_5782 is false; on the server
        // with method_5782 true it is reset and sitting and sleeping are cleared.
        if(this.method_37908().method_8608() || this.method_5782()) {
            if(!this.method_37908().method_8608() && this.method_5782()) {
                this.resetWanderBehaviorCycle();
                this.setIsSitting(false);
                this.setIsSleeping(false);
            }
        } else {
            if (!getOwnerToldToSit() && !this.getIsSitting() && !this.method_6109()) {
                this.updateTakeOff();
                this.updateLanding();

                if(getIsFlying()) {
                    flyingCounter += 1;
                    // The landing flag stops initLanding from re-running every tick once
                    // flyingCounter passes the limit.
                    if(!landing && !takingOff && flyingCounter >= minFlyingDuration) {
                        initLanding();
                    }
                } else {

                    // Any tick on the ground clears both phase flags, so a take-off that never
                    // leaves the ground is abandoned.
                    groundCounter += 1;
                    takingOff = false;
                    landing = false;
                    if(groundCounter >= maxGroundDuration) {

                        // If a condition fails, groundCounter stays at or above the limit, so
                        // take-off is retried on every later ground tick.
                        if(enoughRoomToTakeOff() && !this.method_5934() && !this.method_5782()) {
                            if(!getShouldFollow()) {
                                initTakeOff();
                            }
                        }

                    }
                }
            }
            updateAnimationState();
        }
    }


    /**
     * Resets both counters and turns flight on. It pins the tracked position to the current
     * method_24515 block when method_6727 is false, then redraws the next ground duration.
     */
    public void initTakeOff() {
        takingOff = true;
        takeOffDelay = 0;
        flyingCounter = 0;
        groundCounter = 0;
        setFlyingParams(true);
        if(!this.method_6727()) {
            setTrackedPos(this.method_24515().method_10263(), this.method_24515().method_10264(), this.method_24515().method_10260());
        }
        maxGroundDuration = 200 + field_5974.method_43048(2000);
    }

    public void updateTakeOff() {
        if(takingOff) {
            takeOffDelay += 1;
            // The take-off phase ends only after more than 25 ticks with method_24828 false; until
            // then updateLanding will not land the mount.
            if (!this.method_24828() && takeOffDelay > 25) {
                takingOff = false;
                takeOffDelay = 0;
            }
        }
    }

    public boolean enoughRoomToTakeOff() {
        // Requires method_18026 to accept the method_5829 box grown by 1 and moved up by 4.
        return this.method_37908().method_18026(this.method_5829().method_1014(1.0).method_989(0,4.0, 0));
    }

    public void initLanding() {
        landing = true;
        minFlyingDuration = 200 + field_5974.method_43048(1000);
    }

    public void updateLanding() {
        if(landing) {
            boolean nearGround = false;
            // Probes method_10087(i) from method_24515 for i = 0, 1, 2; any block whose state
            // passes method_26225 counts as near ground.
            for(int i = 0; i < 3; i++) {
                if(this.method_5770().method_8320(this.method_24515().method_10087(i)).method_26225()) {
                    nearGround = true;
                }
            }
            // Landing needs the take-off phase to be over, no rider, flight on, and either
            // method_24828 or a hit from the probe; both counters then restart.
            if(!takingOff && !isBeingRidden() && (this.method_24828() || nearGround) && getIsFlying()) {
                setFlyingParams(false);
                flyingCounter = 0;
                groundCounter = 0;
            }
        }
    }

    @Override
    public void onMounted() {
        super.onMounted();
        if(!this.method_37908().method_8608()) {
            // On the server, re-applying the current flag makes the method_5782-dependent
            // method_5875 value match the new rider state.
            this.setFlyingParams(getIsFlying());
        }
    }

    /**
     * This override never calls super.
     */
    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 landedState, class_2338 landedPosition) {
        return;
    }

    public boolean method_6101() {
        return false;
    }

    public void applySlowFallEffect(boolean shouldSlowFall) {
        if (shouldSlowFall) {
            class_1293 effect = new class_1293(class_1294.field_5906);
            // Adds a new class_1293 of class_1294.field_5906 with a null second argument; false
            // removes that effect instead.
            this.method_26082(effect, null);
        } else {
            this.method_6016(class_1294.field_5906);
        }
    }

    public float getWanderFlyingSpeed() {
        return 1.0f;
    }

    public void setFlyingParams(boolean isFlying) {
        this.setIsFlying(isFlying);
        this.method_6758(isFlying);
        if (!Settings.globalSettings.disableGravity) {
            this.applySlowFallEffect(isFlying);
        }
        if(!this.method_37908().method_8608()) {
            // Only the server sets method_5875: it is true when flying and either disableGravity
            // is set or method_5782 is false. For example, flying with method_5782 true and
            // gravity enabled gives false.
            this.method_5875(Settings.globalSettings.disableGravity && isFlying || isFlying && !this.method_5782());
        }
        if (isFlying){
            this.setIsSitting(false);
            this.setIsSleeping(false);
            // While flying, method_6125 is four times the class_5134.field_23719 attribute, and
            // the same factor is reapplied in the ridden flight step.
            this.method_6125((float)this.method_26825(class_5134.field_23719) * 4f);
        } else{
            this.method_6125((float) this.method_26825(class_5134.field_23719));
        }
    }

    double yInit = 0;

    boolean falling = false;

    public boolean flyingAllowed = true;
    public boolean flyingAllowedInitialized = false;

    @Override
    public void method_6091(class_243 movementInput) {
        if (this.getIsSitting()) {
            super.method_6091(class_243.field_1353);
            return;
        }

        boolean isBeingRidden = this.isBeingRidden();

        if (isBeingRidden) {
            // With flight not allowed, the ridden step becomes plain super movement and returns
            // before the method_29242(false) call at the end.
            if(!flyingAllowed){
                this.method_5875(false);
                super.method_6091(movementInput);
                return;
            }

            class_1309 passengerEntity = (class_1309) this.method_31483();
            this.method_36456(passengerEntity.method_36454());
            this.field_5982 = this.method_36454();
            this.method_36457(passengerEntity.method_36455() * 0.5F);
            this.method_5710(this.method_36454(), this.method_36455());
            this.field_6283 = this.method_36454();
            this.field_6241 = this.field_6283;
            float passengerSidewaysSpeed = passengerEntity.field_6212 * 0.5F;
            float passengerForwardSpeed = passengerEntity.field_6250;
            if (passengerForwardSpeed <= 0.0F) {
                passengerForwardSpeed *= 0.25F;
                this.field_6975 = 0;
            }
            // maxFlightSpeed is method_6029 × method_6728(field_5974::method_43058) × 30 and
            // scales both the airborne velocity and the pitch-based climb and dive.
            double maxFlightSpeed = this.method_6029() * this.method_6728(this.field_5974::method_43058) * 30;
            double upwardsVelocity = 0.3D;
            if (flyingAllowed && this.field_6976 > 0.0F) {
                class_243 velocity = this.method_18798();
                if (!this.method_24828()) {
                    // When method_24828 is false, movementInput is rotated by minus method_36454
                    // in radians and scaled by maxFlightSpeed, replacing the old horizontal
                    // velocity; y becomes 1 and flight is switched on once, with FLY_CONTROL sent
                    // from the client.
                    velocity = movementInput.method_1024(-(float)Math.toRadians(this.method_36454())).method_1021(maxFlightSpeed);

                    upwardsVelocity = 1;
                    if(!getIsFlying()) {
                        if (this.method_37908().method_8608())
                            ClientPlayNetworking.send(MythicMountsServerPackets.FLY_CONTROL, PacketByteBufs.create());
                        this.setFlyingParams(true);
                    }
                } else {
                    upwardsVelocity = this.method_6771() * this.field_6976 * this.method_23313();
                    if (this.method_6059(class_1294.field_5913)) {
                        upwardsVelocity += (this.method_6112(class_1294.field_5913).method_5578() + 1) * 0.1F;
                    }

                }

                this.method_18800(velocity.field_1352, upwardsVelocity, velocity.field_1350);

                this.method_6758(true);
                this.field_6007 = true;

                if (passengerForwardSpeed > 0.0F) {
                    float sin = class_3532.method_15374(this.method_36454() * 0.017453292F);
                    float cos = class_3532.method_15362(this.method_36454() * 0.017453292F);
                    this.method_18799(this.method_18798().method_1031(-0.4F * sin * this.field_6976, 0.0D, 0.4F * cos * this.field_6976));
                }

                this.field_6976 = 0.0F;
            }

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

                if (this.getIsFlying()) {
                    if(flyingAllowed) {
                        if (!this.method_6059(class_1294.field_5906)) {
                            this.applySlowFallEffect(true);
                        }
                        this.method_6125((float) this.method_26825(class_5134.field_23719) * 4f);

                        // Vertical movement follows the rider's pitch
                        double upDown = 0;

                        // Pitch bands use the passenger's own method_36455. Between -25 and 25
                        // with forward input, the mount rises a flat 0.225. Below -20, rise is
                        // pitch/90 × -maxFlightSpeed × forward, so -45 with max 0.5 and forward 1
                        // gives 0.25, and beyond -40 forward drops to 10%. Above 45 it dives by
                        // 0.5 × max × forward, so -0.25 in that case, with forward cut to 10%.
                        // From 25 to 45 there is no vertical input.
                        if (passengerEntity.method_36455() < 25f && passengerEntity.method_36455() > -25f && passengerForwardSpeed != 0) {
                            upDown = 0.225f;
                        }  else if( passengerEntity.method_36455() < -20){
                            upDown = (passengerEntity.method_36455() / 90f) * -maxFlightSpeed * passengerForwardSpeed;
                            if (passengerEntity.method_36455() < -40) {
                                passengerForwardSpeed  = 0.1f * passengerForwardSpeed;
                            }
                        } else if (passengerEntity.method_36455() > 45){
                            upDown = 0.5 * (-maxFlightSpeed) * passengerForwardSpeed;
                            passengerForwardSpeed  = 0.1f * passengerForwardSpeed;
                        }

                        class_243 flightVector = new class_243(passengerSidewaysSpeed, upDown, passengerForwardSpeed);
                        super.method_6091(flightVector);

                    } else {
                        this.method_6125((float) this.method_26825(class_5134.field_23719));
                        super.method_6091(new class_243(passengerSidewaysSpeed, movementInput.field_1351, passengerForwardSpeed));
                    }
                } else {
                    this.method_6125((float) this.method_26825(class_5134.field_23719));
                    super.method_6091(new class_243(passengerSidewaysSpeed, movementInput.field_1351, passengerForwardSpeed));
                }
            } else if (passengerEntity instanceof class_1657) {
                this.method_18799(class_243.field_1353);
            }

            // Flight is dropped whenever method_6763 returns false.
            if(!this.method_6763() && getIsFlying()) {
                this.setFlyingParams(false);
            }
        }

        // Unridden movement is only computed on the server, using flyingTravel when the flag is
        // set.
        if (!this.method_37908().field_9236 && !isBeingRidden) {
            if (this.getIsFlying()){
                this.flyingTravel(movementInput);
            } else {
                super.method_6091(movementInput);
            }
        }
        this.method_29242(false);
    }

    public void flyingTravel(class_243 movementInput) {
        if (this.method_5799()) {
            this.method_5724(0.02F, movementInput);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.8F));
        } else if (this.method_5771()) {
            this.method_5724(0.02F, movementInput);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.5D));
        } else {
            // friction is 0.91 in the air, or method_9499() of the block below × 0.91 on the
            // ground.
            float friction = 0.91F;

            if (this.method_24828()) {
                // The first friction value feeds the acceleration formula, and the recomputed one
                // below is what damps the velocity.
                friction = this.method_37908().method_8320(new class_2338(this.method_31477(), this.method_31478()  - 1, this.method_31479())).method_26204().method_9499() * 0.91F;
            }
            // With friction 0.91, friction³ ≈ 0.7536, so acceleration ≈ 0.216 and the applied
            // factor is 0.1 × acceleration ≈ 0.0216.
            float acceleration = 0.16277137F / (friction * friction * friction);
            friction = 0.91F;
            if (this.method_24828()) {
                friction = this.method_37908().method_8320(new class_2338(this.method_31477(), this.method_31478()  - 1, this.method_31479())).method_26204().method_9499() * 0.91F;
            }

            this.method_5724(0.1F * acceleration, movementInput);
            this.method_5784(class_1313.field_6308, this.method_18798());
            // Velocity is multiplied by friction each call, so in the air 91% of it carries over.
            this.method_18799(this.method_18798().method_1021(friction));
        }

        this.method_29242(false);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // The FlyRandomlyGoal is added at priority 7 after the goals registered by super.
        this.field_6201.method_6277(7, new MountGoals.FlyRandomlyGoal(this));
    }
}

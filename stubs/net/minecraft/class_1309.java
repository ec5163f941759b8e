// Stand-in for Minecraft (intermediary name of LivingEntity): attributes, health, status effects, travel with gravity and drag.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private float health;
    private float movementSpeed;
    public float field_6212;
    public float field_6227;
    public float field_6250;
    public float field_6283;
    public float field_6241;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        if (defaults != null) {
            defaults.baseValues.forEach((attribute, value) -> attributes.put(attribute, new class_1324(attribute, value)));
        }
        this.health = method_6063();
        this.movementSpeed = (float) method_26825(class_5134.field_23719);
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public double method_26825(class_1320 attribute) {
        class_1324 instance = attributes.get(attribute);
        // A missing attribute reads as 0 here; Minecraft throws IllegalArgumentException.
        return instance == null ? 0.0 : instance.method_6194();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0f, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) method_26825(class_5134.field_23716);
    }

    @Override
    public boolean method_5805() {
        return health > 0.0f;
    }

    public class_5819 method_6051() {
        return field_5974;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier) {
        int damage = (int) Math.ceil((fallDistance - 3.0f) * damageMultiplier);
        if (damage > 0) {
            method_6033(health - damage);
        }
        return damage > 0;
    }

    /**
     * Always replaces the stored effect and returns true; Minecraft can refuse effects and merges
     * with an existing one.
     */
    public boolean method_26082(class_1293 effect, class_1297 source) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_1291 type) {
        return effects.remove(type) != null;
    }

    public boolean method_6059(class_1291 type) {
        return effects.containsKey(type);
    }

    public class_1293 method_6112(class_1291 type) {
        return effects.get(type);
    }

    public float method_6029() {
        return movementSpeed;
    }

    public void method_6125(float movementSpeed) {
        this.movementSpeed = movementSpeed;
    }

    public boolean method_6109() {
        return false;
    }

    /**
     * Fixed false here; Minecraft checks the block at the entity's position.
     */
    public boolean method_6101() {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_6007();
    }

    public void method_6007() {
        method_6091(new class_243(field_6212, field_6227, field_6250));
    }

    public void method_6091(class_243 movementInput) {
        method_5724(field_5952 ? movementSpeed : movementSpeed * 0.1f, movementInput);
        method_5784(class_1313.field_6308, method_18798());
        class_243 velocity = method_18798();
        double vy = velocity.field_1351;
        if (!method_5740()) {
            vy -= vy <= 0.0 && method_6059(class_1294.field_5906) ? 0.01 : 0.08;
        }
        double drag = field_5952 ? 0.546 : 0.91;
        method_18800(velocity.field_1352 * drag, vy * 0.98, velocity.field_1350 * drag);
    }

    /**
     * Empty here; Minecraft updates limb animation.
     */
    public void method_29242(boolean flutter) {
    }
}

// Stand-in for Minecraft (intermediary name of EntityAttributes): the attributes the mod uses.
package net.minecraft;

public class class_5134 {
    /**
     * No clamping range here, unlike the game's clamped attributes.
     */
    public static final class_1320 field_23716 = new class_1320("attribute.name.generic.max_health", 20.0);
    public static final class_1320 field_23719 = new class_1320("attribute.name.generic.movement_speed", 0.7);
    public static final class_1320 field_23721 = new class_1320("attribute.name.generic.attack_damage", 2.0);
    public static final class_1320 field_23718 = new class_1320("attribute.name.generic.knockback_resistance", 0.0);
    public static final class_1320 field_23728 = new class_1320("attribute.name.horse.jump_strength", 0.7);
}

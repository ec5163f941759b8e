/*
 * Registers each mount type with its hitbox size and constructor, records per-mount model,
 * animation and texture paths plus render settings in entityMap, and registers four firebird
 * feather blocks and the mount screen handler type. init must run before anything reads entityMap
 * or an entry's type field, because register fills both. Sounds.init iterates entityMap, so it
 * only sees mounts after init. doServerInit calls init itself and then gives every registered type
 * default attributes from Settings.settings, so settings for every key must be loaded before it
 * runs.
 */
package com.yahoo.chirpycricket.mythicmounts.registery;

import com.yahoo.chirpycricket.mythicmounts.MythicMounts;
import com.yahoo.chirpycricket.mythicmounts.config.Settings;
import com.yahoo.chirpycricket.mythicmounts.entity.ClimbingMountEntity;
import com.yahoo.chirpycricket.mythicmounts.entity.FlyingMountEntity;
import com.yahoo.chirpycricket.mythicmounts.entity.MountEntity;
import com.yahoo.chirpycricket.mythicmounts.screen.MountScreenHandler;

import java.util.EnumMap;
import java.util.Locale;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1496;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

/**
 * The mount types, their model files and render settings, the firebird feather blocks and the mount screen.
 */
public class Entities {

    /**
     * Each constant's lower-cased name becomes the registry path and the base of the asset file
     * names, e.g. NETHER_BAT gives nether_bat.
     */
    public enum EntityKey {
        ACENCIA, ARCHELON, COURIER_BIRD, DIREWOLF, DRAGON, GRIFFON, GECKOTOA, MOTH, COLELYTRA, NETHER_BAT, NUDIBRANCH, RIDING_LIZARD, FIREBIRD, NIGHTMARE
    }

    /**
     * Matches the constructors of MountEntity and its flying and climbing subclasses, so init can
     * pass them as method references and choose the movement class per mount.
     */
    public interface MountFactory {
        MountEntity create(class_1299<? extends MountEntity> type, class_1937 world, EntityKey key);
    }

    public static class EntityMapEntry {
        public final EntityKey key;
        public final String path;
        public final String geo;
        public final String ani;
        public final String tex;
        public final float scaleAdjustment;
        public final boolean hasExtraArmor;
        public final float shadowRadius;
        public final boolean shouldGlow;
        /**
         * Not final: it stays null until register stores the registered type, so read it only
         * after init.
         */
        public class_1299<? extends MountEntity> type;

        public EntityMapEntry(EntityKey key, float scaleAdjustment, boolean hasExtraArmor, float shadowRadius, boolean shouldGlow) {
            this.key = key;
            this.path = key.name().toLowerCase(Locale.ROOT);
            // For DRAGON this gives geo/dragon.geo.json and animations/dragon.animation.json; the
            // texture prefix comes from MountEntity.texturePath.
            this.geo = "geo/" + path + ".geo.json";
            this.ani = "animations/" + path + ".animation.json";
            this.tex = MountEntity.texturePath + path + ".png";
            this.scaleAdjustment = scaleAdjustment;
            this.hasExtraArmor = hasExtraArmor;
            this.shadowRadius = shadowRadius;
            this.shouldGlow = shouldGlow;
        }
    }

    /**
     * An EnumMap iterates in EntityKey declaration order, so loops over values() visit mounts in
     * that order. It stays empty until init runs.
     */
    public static final EnumMap<EntityKey, EntityMapEntry> entityMap = new EnumMap<>(EntityKey.class);

    public static class_2248 firebirdFeather;
    public static class_2248 firebirdFeather2;
    public static class_2248 firebirdFeather3;
    public static class_2248 firebirdFeather4;

    public static class_3917<MountScreenHandler> MOUNT_SCREEN_HANDLER;

    public static void init() {
        // The last two numbers are hitbox width and height, e.g. ARCHELON is 2.5 wide and 1.4 tall
        // with shadow radius 2.0. The factory decides movement: FlyingMountEntity for dragon,
        // griffon, moth, colelytra, nether bat and firebird, ClimbingMountEntity for geckotoa and
        // riding lizard, plain MountEntity for the rest.
        register(new EntityMapEntry(EntityKey.ACENCIA, 1.0f, false, 1.0f, false), MountEntity::new, 1.4f, 1.6f);
        register(new EntityMapEntry(EntityKey.ARCHELON, 1.0f, false, 2.0f, false), MountEntity::new, 2.5f, 1.4f);
        register(new EntityMapEntry(EntityKey.COURIER_BIRD, 1.0f, false, 0.8f, false), MountEntity::new, 1.2f, 2.2f);
        register(new EntityMapEntry(EntityKey.DIREWOLF, 1.0f, true, 1.0f, false), MountEntity::new, 1.4f, 1.6f);
        register(new EntityMapEntry(EntityKey.DRAGON, 1.0f, true, 1.5f, false), FlyingMountEntity::new, 2.2f, 2.0f);
        register(new EntityMapEntry(EntityKey.GRIFFON, 1.0f, true, 1.2f, false), FlyingMountEntity::new, 1.6f, 1.8f);
        register(new EntityMapEntry(EntityKey.GECKOTOA, 1.0f, false, 1.5f, false), ClimbingMountEntity::new, 2.0f, 1.2f);
        register(new EntityMapEntry(EntityKey.MOTH, 1.0f, false, 1.0f, false), FlyingMountEntity::new, 1.6f, 1.4f);
        register(new EntityMapEntry(EntityKey.COLELYTRA, 1.0f, false, 1.0f, false), FlyingMountEntity::new, 1.6f, 1.2f);
        register(new EntityMapEntry(EntityKey.NETHER_BAT, 1.0f, false, 1.0f, false), FlyingMountEntity::new, 1.6f, 1.6f);
        register(new EntityMapEntry(EntityKey.NUDIBRANCH, 1.0f, false, 1.0f, false), MountEntity::new, 1.6f, 1.0f);
        register(new EntityMapEntry(EntityKey.RIDING_LIZARD, 1.0f, false, 1.0f, false), ClimbingMountEntity::new, 1.4f, 1.4f);
        // FIREBIRD is the only entry with shouldGlow set.
        register(new EntityMapEntry(EntityKey.FIREBIRD, 1.0f, false, 1.0f, true), FlyingMountEntity::new, 1.4f, 1.8f);
        register(new EntityMapEntry(EntityKey.NIGHTMARE, 1.0f, true, 1.0f, false), MountEntity::new, 1.4f, 1.6f);

        // The four feather blocks are built with the same settings and differ only by registry
        // path.
        firebirdFeather = registerBlock("firebird_feather");
        firebirdFeather2 = registerBlock("firebird_feather2");
        firebirdFeather3 = registerBlock("firebird_feather3");
        firebirdFeather4 = registerBlock("firebird_feather4");

        // Registered under mythicmounts:mount. ExtendedScreenHandlerType lets the client rebuild
        // the handler through its buffer-taking constructor, which reads the mount's entity id.
        MOUNT_SCREEN_HANDLER = class_2378.method_10230(class_7923.field_41187, new class_2960(MythicMounts.ModID, "mount"),
                new ExtendedScreenHandlerType<>(MountScreenHandler::new));
    }

    /**
     * The lambda captures entry, so every spawned instance gets that entry's key. The built type
     * is stored on the entry before the entry goes into entityMap, so every map entry has a type.
     */
    private static void register(EntityMapEntry entry, MountFactory factory, float width, float height) {
        entry.type = class_2378.method_10230(class_7923.field_41177, new class_2960(MythicMounts.ModID, entry.path),
                class_1299.class_1300.<MountEntity>method_5903((type, world) -> factory.create(type, world, entry.key), class_1311.field_6294)
                        .method_17687(width, height).method_5905(entry.path));
        entityMap.put(entry.key, entry);
    }

    private static class_2248 registerBlock(String path) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(MythicMounts.ModID, path),
                new class_2248(class_4970.class_2251.method_9637().method_22488().method_9634()));
    }

    /**
     * Looks up Settings.settings for every registered key. A key with no settings makes
     * entitySettings null, and the first field read throws.
     */
    public static void doServerInit() {
        init();
        for (EntityMapEntry entry : entityMap.values()) {
            Settings.EntitySettings entitySettings = Settings.settings.get(entry.key);
            // Health, speed and attack come from the config; the other two attributes are fixed at
            // 0.7 and 0.0 for every mount.
            FabricDefaultAttributeRegistry.register(entry.type, class_1496.method_26836()
                    .method_26868(class_5134.field_23716, entitySettings.health)
                    .method_26868(class_5134.field_23719, entitySettings.speed)
                    .method_26868(class_5134.field_23721, entitySettings.attack)
                    .method_26868(class_5134.field_23728, 0.7)
                    .method_26868(class_5134.field_23718, 0.0));
        }
    }
}

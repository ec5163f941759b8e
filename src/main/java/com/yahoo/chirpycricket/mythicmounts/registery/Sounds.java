/*
 * Registers one sound event per entry in Entities.entityMap with the id path "<path>.ambient",
 * e.g. mythicmounts:dragon.ambient, and keeps the events by mount key. It must run after
 * Entities.init, since before that entityMap is empty and the loop registers nothing.
 */
package com.yahoo.chirpycricket.mythicmounts.registery;

import com.yahoo.chirpycricket.mythicmounts.MythicMounts;

import java.util.EnumMap;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * One ambient sound event per mount, "mythicmounts:<path>.ambient".
 */
public class Sounds {

    public static final EnumMap<Entities.EntityKey, class_3414> ambientSounds = new EnumMap<>(Entities.EntityKey.class);

    public static void init() {
        for (Entities.EntityMapEntry entry : Entities.entityMap.values()) {
            class_2960 id = new class_2960(MythicMounts.ModID, entry.path + ".ambient");
            ambientSounds.put(entry.key, class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id)));
        }
    }
}

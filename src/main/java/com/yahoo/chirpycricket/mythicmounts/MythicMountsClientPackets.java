/*
 * Receives the server's reply lists on five channels and stores each one, as a whole new map, in
 * the matching SyncedData field. readLists decodes one reply, and registerPackets binds a receiver
 * to each channel. The receivers have to be registered before the replies come in for anything to
 * be stored.
 */
package com.yahoo.chirpycricket.mythicmounts;

import com.yahoo.chirpycricket.mythicmounts.registery.Entities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Client side of the mod's channels: the server's replies, one "KEY;entry;entry;" string per EntityKey.
 */
public class MythicMountsClientPackets {

    public static final class_2960 BIOME_INFO = new class_2960(MythicMounts.ModID, "server_biomes");
    public static final class_2960 FOOD_ITEMS = new class_2960(MythicMounts.ModID, "server_food_items");
    public static final class_2960 BREEDING_ITEMS = new class_2960(MythicMounts.ModID, "server_breeding_items");
    public static final class_2960 TAMING_ITEMS = new class_2960(MythicMounts.ModID, "server_taming_items");
    public static final class_2960 STATS = new class_2960(MythicMounts.ModID, "server_mount_stats");

    /**
     * Reads one string per EntityKey value, so both sides must agree on the enum; the loop
     * variable only counts. Example: "KEY;a;b;" splits into [KEY, a, b] because split drops
     * trailing empty strings, giving KEY -> [a, b], while "KEY;" gives an empty list. An unknown
     * name makes valueOf throw, and a repeated name replaces the earlier list.
     */
    public static HashMap<Entities.EntityKey, ArrayList<String>> readLists(class_2540 buf) {
        HashMap<Entities.EntityKey, ArrayList<String>> lists = new HashMap<>();
        for (Entities.EntityKey ignored : Entities.EntityKey.values()) {
            String[] parts = buf.method_19772().split(";");
            lists.put(Entities.EntityKey.valueOf(parts[0]), new ArrayList<>(Arrays.asList(parts).subList(1, parts.length)));
        }
        return lists;
    }

    public static void registerPackets() {
        ClientPlayNetworking.registerGlobalReceiver(BIOME_INFO, (client, handler, buf, responseSender) -> SyncedData.loadedBiomes = readLists(buf));
        ClientPlayNetworking.registerGlobalReceiver(FOOD_ITEMS, (client, handler, buf, responseSender) -> SyncedData.loadedFoods = readLists(buf));
        ClientPlayNetworking.registerGlobalReceiver(BREEDING_ITEMS, (client, handler, buf, responseSender) -> SyncedData.loadedBreedingItems = readLists(buf));
        ClientPlayNetworking.registerGlobalReceiver(TAMING_ITEMS, (client, handler, buf, responseSender) -> SyncedData.loadedTamingItems = readLists(buf));
        ClientPlayNetworking.registerGlobalReceiver(STATS, (client, handler, buf, responseSender) -> SyncedData.loadedStats = readLists(buf));
    }
}

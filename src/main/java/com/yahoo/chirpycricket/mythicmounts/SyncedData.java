/*
 * Holds the per-mount lists that the server sends for the guide book, and asks the server for
 * them. init sends one empty request per list, so only the channel says what is wanted. Each reply
 * replaces its field with a complete map, so a reader sees null until that reply has arrived and
 * never sees a half-filled map.
 */
package com.yahoo.chirpycricket.mythicmounts;

import com.yahoo.chirpycricket.mythicmounts.registery.Entities;

import java.util.ArrayList;
import java.util.HashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;

/**
 * The lists the server sent for the guide book, filled by MythicMountsClientPackets; null until received.
 */
public class SyncedData {

    /**
     * Keyed by EntityKey; each list holds the entries that followed the key in the server's
     * string.
     */
    public static HashMap<Entities.EntityKey, ArrayList<String>> loadedBiomes;
    public static HashMap<Entities.EntityKey, ArrayList<String>> loadedFoods;
    public static HashMap<Entities.EntityKey, ArrayList<String>> loadedBreedingItems;
    public static HashMap<Entities.EntityKey, ArrayList<String>> loadedTamingItems;
    public static HashMap<Entities.EntityKey, ArrayList<String>> loadedStats;

    public static void init() {
        ClientPlayNetworking.send(MythicMountsServerPackets.REQUEST_BIOME_INFO, PacketByteBufs.create());
        ClientPlayNetworking.send(MythicMountsServerPackets.REQUEST_FOOD_ITEMS, PacketByteBufs.create());
        ClientPlayNetworking.send(MythicMountsServerPackets.REQUEST_BREEDING_ITEMS, PacketByteBufs.create());
        ClientPlayNetworking.send(MythicMountsServerPackets.REQUEST_TAMING_ITEMS, PacketByteBufs.create());
        ClientPlayNetworking.send(MythicMountsServerPackets.REQUEST_STATS, PacketByteBufs.create());
    }
}

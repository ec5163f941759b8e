/*
 * Server side of the mod's custom networking: seven channel identifiers, a receiver for each, and
 * registerPackets to bind them. Two receivers switch the mount the sender is riding into flying or
 * climbing mode. The other five answer a client request by building one string per EntityKey from
 * the loaded Settings or the mount stats, and sending it back on the matching
 * MythicMountsClientPackets channel. No receiver reads the incoming payload, and registerPackets
 * must run before clients send on these channels.
 */
package com.yahoo.chirpycricket.mythicmounts;

import com.yahoo.chirpycricket.mythicmounts.config.Settings;
import com.yahoo.chirpycricket.mythicmounts.entity.ClimbingMountEntity;
import com.yahoo.chirpycricket.mythicmounts.entity.FlyingMountEntity;
import com.yahoo.chirpycricket.mythicmounts.entity.MountEntity;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class MythicMountsServerPackets {

    /**
     * Channel names are namespaced with the mod id and must match the identifiers the client sends
     * on.
     */
    public static final class_2960 FLY_CONTROL = new class_2960(MythicMounts.ModID, "fly_control");
    public static final class_2960 CLIMB_CONTROL = new class_2960(MythicMounts.ModID, "climb_control");
    public static final class_2960 REQUEST_BIOME_INFO = new class_2960(MythicMounts.ModID, "request_server_biomes");
    public static final class_2960 REQUEST_BREEDING_ITEMS = new class_2960(MythicMounts.ModID, "request_server_breeding_items");
    public static final class_2960 REQUEST_FOOD_ITEMS = new class_2960(MythicMounts.ModID, "request_server_food_items");
    public static final class_2960 REQUEST_TAMING_ITEMS = new class_2960(MythicMounts.ModID, "request_server_taming_items");
    public static final class_2960 REQUEST_STATS = new class_2960(MythicMounts.ModID, "request_server_mount_stats");

    /**
     * The work is handed to server.execute so the vehicle lookup and the state change happen on
     * the server thread. If the player is not riding a FlyingMountEntity, the packet does nothing;
     * otherwise the flag is set to true, and nothing in this receiver clears it.
     */
    public static void startFlying(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        server.execute(() -> {
            class_1297 entity = player.method_5854();
            if (entity instanceof FlyingMountEntity flyingMount) {
                flyingMount.setFlyingParams( true);
            }
        });
    }

    /**
     * Same pattern as startFlying: on the server thread, a ridden ClimbingMountEntity is set to
     * climbing, and any other vehicle, or none, is ignored.
     */
    public static void startClimbing(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        server.execute(() -> {
            class_1297 entity = player.method_5854();
            if (entity instanceof ClimbingMountEntity climbingMount) {
                climbingMount.setIsClimbing( true);
            }
        });
    }


    /**
     * Writes one string per EntityKey in enum order: the mount's name, then each spawn biome, each
     * followed by a semicolon. A village spawnType adds " (villages)" to every biome, so a key FOO
     * with biomes a and b yields "FOO;a (villages);b (villages);", and a key with no biomes yields
     * just "FOO;". Settings.settings needs an entry for every EntityKey.
     */
    public static void getBiomes(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {

        class_2540 buffer = PacketByteBufs.create();

        for (Entities.EntityKey key : Entities.EntityKey.values()) {
            String write = key.name() + ";";
            for (String biome : Settings.settings.get(key).spawnBiomes) {
                if (Settings.settings.get(key).spawnType.equals("village"))
                    write += biome + " (villages);";
                else
                    write += biome + ";";
            }
            buffer.method_10814(write);
        }

        ServerPlayNetworking.send(player, MythicMountsClientPackets.BIOME_INFO, buffer);
    }

    public static void getFoods(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {

        class_2540 buffer = PacketByteBufs.create();

        for (Entities.EntityKey key : Entities.EntityKey.values()) {
            String write = key.name() + ";";
            // Items are written using toString, so the client gets whatever text that method
            // prints for each item.
            for (class_1792 item : Settings.settings.get(key).foodItems) {
                write += item.toString() + ";";
            }
            buffer.method_10814(write);
        }

        ServerPlayNetworking.send(player, MythicMountsClientPackets.FOOD_ITEMS, buffer);
    }

    public static void getBreedingItems(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {

        class_2540 buffer = PacketByteBufs.create();

        for (Entities.EntityKey key : Entities.EntityKey.values()) {
            String write = key.name() + ";";
            for (class_1792 item : Settings.settings.get(key).breedingItems) {
                write += item.toString() + ";";
            }
            buffer.method_10814(write);
        }

        ServerPlayNetworking.send(player, MythicMountsClientPackets.BREEDING_ITEMS, buffer);
    }

    public static void getTamingItems(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {

        class_2540 buffer = PacketByteBufs.create();

        for (Entities.EntityKey key : Entities.EntityKey.values()) {
            String write = key.name() + ";";
            for (class_1792 item : Settings.settings.get(key).tamingItems) {
                write += item.toString() + ";";
            }
            buffer.method_10814(write);
        }

        ServerPlayNetworking.send(player, MythicMountsClientPackets.TAMING_ITEMS, buffer);
    }

    /**
     * Same framing as the item lists, with the entries taken from MountEntity.getStats for each
     * key.
     */
    public static void getMountStats(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {

        class_2540 buffer = PacketByteBufs.create();

        for (Entities.EntityKey key : Entities.EntityKey.values()) {
            String write = key.name() + ";";
            for (String str : MountEntity.getStats(key)) {
                write += str + ";";
            }
            buffer.method_10814(write);
        }

        ServerPlayNetworking.send(player, MythicMountsClientPackets.STATS, buffer);
    }

    /**
     * Each receiver is registered globally, so it serves every connected player; the fly and climb
     * channels change mount state, and the rest send a reply.
     */
    public static void registerPackets() {
        ServerPlayNetworking.registerGlobalReceiver(FLY_CONTROL, MythicMountsServerPackets::startFlying);
        ServerPlayNetworking.registerGlobalReceiver(CLIMB_CONTROL, MythicMountsServerPackets::startClimbing);
        ServerPlayNetworking.registerGlobalReceiver(REQUEST_BIOME_INFO, MythicMountsServerPackets::getBiomes);
        ServerPlayNetworking.registerGlobalReceiver(REQUEST_FOOD_ITEMS, MythicMountsServerPackets::getFoods);
        ServerPlayNetworking.registerGlobalReceiver(REQUEST_BREEDING_ITEMS, MythicMountsServerPackets::getBreedingItems);
        ServerPlayNetworking.registerGlobalReceiver(REQUEST_TAMING_ITEMS, MythicMountsServerPackets::getTamingItems);
        ServerPlayNetworking.registerGlobalReceiver(REQUEST_STATS, MythicMountsServerPackets::getMountStats);

    }
}

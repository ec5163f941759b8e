/*
 * Static fields hold the current worlds and players, which tests read after start and join. start
 * reruns both entrypoints, rebuilds both worlds and clears the shared client's screen, server and
 * player. join then creates a server holding one player in serverWorld and a client player in
 * clientWorld. Because the entrypoints run on every start, config edits made between starts are
 * read again.
 */
package com.yahoo.chirpycricket.mythicmounts;

import com.yahoo.chirpycricket.mythicmounts.entity.MountEntity;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/**
 * Plays the loader's and the game's part for the tests: both entrypoints on a config folder, then a
 * server world and a client world, each with a floor at y 0, and the client's player joined.
 */
public class TestGame {
    public static final class_310 client = class_310.method_1551();
    public static class_1937 serverWorld;
    public static class_1937 clientWorld;
    public static class_3222 serverPlayer;
    public static class_746 clientPlayer;

    public static void start(Path configDir) {
        // Set before the entrypoints run, because they read and write the config file in this
        // folder.
        FabricLoader.getInstance().setConfigDir(configDir);
        new MythicMounts().onInitialize();
        new MythicMountsClient().onInitializeClient();
        // The boolean tells the two worlds apart; clientWorld gets true.
        serverWorld = new class_1937(false);
        clientWorld = new class_1937(true);
        // A 61 by 61 floor from -30 to 30 on x and z at y 0, so mounts placed at y 1 stand on it
        // and falls end there.
        for (int x = -30; x <= 30; x++) {
            for (int z = -30; z <= 30; z++) {
                serverWorld.setSolid(new class_2338(x, 0, z));
                clientWorld.setSolid(new class_2338(x, 0, z));
            }
        }
        // client is one shared instance, so this undoes a previous test's join and open screen.
        client.field_1755 = null;
        client.server = null;
        client.field_1724 = null;
    }

    /**
     * Call after start, since it uses the worlds start created.
     */
    public static void join() {
        MinecraftServer server = new MinecraftServer();
        serverPlayer = new class_3222(serverWorld);
        server.players.add(serverPlayer);
        clientPlayer = new class_746(clientWorld);
        client.server = server;
        client.field_1724 = clientPlayer;
    }

    @SuppressWarnings("unchecked")
    public static <T extends MountEntity> T spawn(Entities.EntityKey key, class_1937 world, double x, double y, double z) {
        T mount = (T) Entities.entityMap.get(key).type.method_5883(world);
        // The position is set before the entity is added to the world.
        mount.method_5814(x, y, z);
        world.method_8649(mount);
        return mount;
    }
}

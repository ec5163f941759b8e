/*
 * Runs both entrypoints once and checks what they register. For every EntityKey, the entity
 * registry entry under mythicmounts:<path> must be the very object stored in Entities.entityMap. A
 * fresh instance must have the expected movement subclass and the configured health, an ambient
 * sound must exist, and the renderer map must hold a MountRenderer for the type. It then checks
 * the four feather blocks are registered with a render layer, that the screen handler type is the
 * registered one, and that every server-bound and client-bound channel has a receiver.
 */
package com.yahoo.chirpycricket.mythicmounts;

import static org.junit.jupiter.api.Assertions.*;

import com.yahoo.chirpycricket.mythicmounts.client.renderer.entity.MountRenderer;
import com.yahoo.chirpycricket.mythicmounts.config.Settings;
import com.yahoo.chirpycricket.mythicmounts.entity.ClimbingMountEntity;
import com.yahoo.chirpycricket.mythicmounts.entity.FlyingMountEntity;
import com.yahoo.chirpycricket.mythicmounts.entity.MountEntity;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities.EntityKey;

import java.nio.file.Path;
import java.util.EnumSet;
import java.util.Map;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.class_7923;
import net.minecraft.class_897;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path dir;

    @Test
    void entrypointsRegisterMountsBlocksSoundsRenderersAndChannels() {
        TestGame.start(dir);
        // Builds renderers for the registered types from the factories the client entrypoint set
        // up.
        Map<class_1299<?>, class_897<?>> renderers = class_5619.method_32176(new class_5617.class_5618());
        // Must match the factories chosen in Entities.init; a new flying mount there needs adding
        // here too.
        EnumSet<EntityKey> flying = EnumSet.of(EntityKey.DRAGON, EntityKey.GRIFFON, EntityKey.MOTH, EntityKey.COLELYTRA, EntityKey.NETHER_BAT, EntityKey.FIREBIRD);
        for (EntityKey key : EntityKey.values()) {
            String path = key.name().toLowerCase();
            class_1299<?> type = class_7923.field_41177.method_10223(new class_2960("mythicmounts", path));
            // assertSame, not assertEquals: the registry must hold the same object init stored on
            // the entry.
            assertSame(Entities.entityMap.get(key).type, type);
            MountEntity mount = (MountEntity) type.method_5883(TestGame.serverWorld);
            assertEquals(flying.contains(key), mount instanceof FlyingMountEntity, path);
            // Geckotoa and riding lizard are the only climbing mounts.
            assertEquals(key == EntityKey.GECKOTOA || key == EntityKey.RIDING_LIZARD, mount instanceof ClimbingMountEntity, path);
            // The value read from a new instance equals the config health, which shows
            // doServerInit's attribute defaults took effect.
            assertEquals(Settings.settings.get(key).health, mount.method_6063());
            assertTrue(class_7923.field_41172.method_10250(new class_2960("mythicmounts", path + ".ambient")));
            assertInstanceOf(MountRenderer.class, renderers.get(type));
        }
        for (class_2248 block : new class_2248[] {Entities.firebirdFeather, Entities.firebirdFeather2, Entities.firebirdFeather3, Entities.firebirdFeather4}) {
            assertNotNull(class_7923.field_41175.method_10221(block));
            // Each feather block must carry the render layer the client entrypoint assigns.
            assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.getBlockLayer(block));
        }
        assertSame(Entities.MOUNT_SCREEN_HANDLER, class_7923.field_41187.method_10223(new class_2960("mythicmounts", "mount")));
        // getReceiver gives null for a channel with no registration, so each check fails for a
        // missing receiver.
        for (class_2960 id : new class_2960[] {MythicMountsServerPackets.FLY_CONTROL, MythicMountsServerPackets.CLIMB_CONTROL, MythicMountsServerPackets.REQUEST_BIOME_INFO,
                MythicMountsServerPackets.REQUEST_FOOD_ITEMS, MythicMountsServerPackets.REQUEST_BREEDING_ITEMS, MythicMountsServerPackets.REQUEST_TAMING_ITEMS, MythicMountsServerPackets.REQUEST_STATS})
            assertNotNull(ServerPlayNetworking.getReceiver(id));
        for (class_2960 id : new class_2960[] {MythicMountsClientPackets.BIOME_INFO, MythicMountsClientPackets.FOOD_ITEMS, MythicMountsClientPackets.BREEDING_ITEMS,
                MythicMountsClientPackets.TAMING_ITEMS, MythicMountsClientPackets.STATS})
            assertNotNull(ClientPlayNetworking.getReceiver(id));
    }
}

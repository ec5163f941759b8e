/*
 * Opens a dragon's inventory from the server side and checks the screen that the client then
 * shows; each test gets a new started, joined game and a dragon at 1,1,1 that is also added to the
 * client world.
 */
package com.yahoo.chirpycricket.mythicmounts.screen;

import static org.junit.jupiter.api.Assertions.*;

import com.yahoo.chirpycricket.mythicmounts.TestGame;
import com.yahoo.chirpycricket.mythicmounts.entity.MountEntity;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class MountScreenTest {
    @TempDir Path dir;
    MountEntity d;

    @BeforeEach
    void setUp() {
        TestGame.start(dir);
        TestGame.join();
        d = TestGame.spawn(Entities.EntityKey.DRAGON, TestGame.serverWorld, 1, 1, 1);
        TestGame.clientWorld.method_8649(d); // the client sees the mount under the same id
    }

    @Test // the server opens a tamed mount's inventory; the client shows it on MountScreen
    void tamedMountOpensItsSlots() {
        d.method_6766(true);
        d.method_6722(TestGame.serverPlayer);
        MountScreenHandler h = ((MountScreen) TestGame.client.field_1755).method_17577();
        List<class_1735> s = h.field_7761;
        assertSame(Entities.MOUNT_SCREEN_HANDLER, h.method_17358());
        assertSame(d, h.mount);
        // The 11 mount slots come first and the 36 player slots after, so index 11 is the first
        // slot backed by the client player's inventory.
        assertEquals(11 + 36, s.size());
        for (int i = 0; i < 11; i++) assertSame(d.getInventory(), s.get(i).field_7871);
        assertSame(TestGame.clientPlayer.field_7514, s.get(11).field_7871);
        s.get(0).method_7673(new class_1799(class_1802.field_8175));
        s.get(1).method_7673(new class_1799(class_1802.field_18138));
        assertFalse(d.hasChest());
        s.get(2).method_7673(new class_1799(class_1802.field_8106));
        assertTrue(d.method_6725() && d.method_6753() && d.hasChest());
    }

    @Test
    void untamedMountOpensNothing() {
        d.method_6722(TestGame.serverPlayer);
        // Without the method_6766(true) call made in the other test, the request gives the client
        // no screen at all.
        assertNull(TestGame.client.field_1755);
    }
}

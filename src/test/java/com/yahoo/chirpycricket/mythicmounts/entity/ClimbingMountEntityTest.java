/*
 * Checks climbing mounts. A rider's jump against a wall on the client starts a climb on the server
 * mount. A fall while climbing costs no health, but a fall after the climb ends does. A sitting
 * mount ignores its rider's forward input and jump.
 */
package com.yahoo.chirpycricket.mythicmounts.entity;

import static com.yahoo.chirpycricket.mythicmounts.registery.Entities.EntityKey.GECKOTOA;
import static org.junit.jupiter.api.Assertions.*;

import com.yahoo.chirpycricket.mythicmounts.TestGame;
import java.nio.file.Path;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClimbingMountEntityTest {
    @TempDir Path dir;

    /**
     * Sets the fall value to 20, puts the mount half a block above the floor top at y 1 and moves
     * it down by 1 so it must land, then returns its health.
     */
    static float fall(ClimbingMountEntity m) {
        m.field_6017 = 20;
        m.method_5814(0, 1.5, 0);
        m.method_5784(class_1313.field_6308, new class_243(0, -1, 0));
        assertTrue(m.method_24828());
        return m.method_6032();
    }

    @Test // Job 8: wall jump climbs on the server, no fall damage while climbing, ends on ground
    void climb() {
        TestGame.start(dir);
        TestGame.join();
        ClimbingMountEntity c = TestGame.spawn(GECKOTOA, TestGame.clientWorld, 0, 5, 0);
        ClimbingMountEntity s = TestGame.spawn(GECKOTOA, TestGame.serverWorld, 0, 5, 0);
        TestGame.clientPlayer.method_5804(c);
        TestGame.serverPlayer.method_5804(s);
        // The client mount is marked as against a wall and given jump input; one tick must carry
        // the climb to the server mount.
        c.field_5976 = true;
        c.field_6976 = 1;
        c.method_5773();
        assertTrue(s.getIsClimbing());
        float h = s.method_6032();
        // Landing while climbing leaves health unchanged.
        assertEquals(h, fall(s));
        // One server tick on the ground ends the climb, so the next fall costs health.
        s.method_5773();
        assertFalse(s.getIsClimbing());
        assertTrue(fall(s) < h);
    }

    @Test // Job 8: a sitting mount stays put under its rider's forward input and jump
    void sittingRiddenStaysPut() {
        TestGame.start(dir);
        ClimbingMountEntity c = TestGame.spawn(GECKOTOA, TestGame.clientWorld, 0, 1, 0);
        TestGame.join();
        TestGame.clientPlayer.method_5804(c);
        c.setIsSitting(true);
        TestGame.clientPlayer.field_6250 = 1;
        c.field_6976 = 1;
        c.method_5773();
        // The mount stays at its spawn point 0,1,0.
        assertEquals(0, c.method_23321(), 1e-9);
        assertEquals(1, c.method_23318(), 1e-9);
    }
}

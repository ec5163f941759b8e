/*
 * Checks flying mounts under config edits. start rewrites one string in the config, reloads
 * Settings, joins, and spawns a dragon at y 10 in each world with the client and server players
 * riding them. The ridden tests cover takeoff, climbing and landing by pitch, the
 * mountedFlightAllowed switch, the third-person view and sitting. The unridden tests run the
 * server dragon alone on the floor, checking that it takes off, wanders and lands, or stays
 * grounded with a block overhead.
 */
package com.yahoo.chirpycricket.mythicmounts.entity;

import static com.yahoo.chirpycricket.mythicmounts.registery.Entities.EntityKey.DRAGON;
import static org.junit.jupiter.api.Assertions.*;

import com.yahoo.chirpycricket.mythicmounts.TestGame;
import com.yahoo.chirpycricket.mythicmounts.config.Settings;
import java.nio.file.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FlyingMountEntityTest {
    @TempDir Path dir;
    FlyingMountEntity c, s;

    /**
     * Replacing "" with "" leaves the default file as written.
     */
    void start(String from, String to) throws Exception {
        TestGame.start(dir);
        Path f = dir.resolve("MythicMountsConfig.json");
        Files.writeString(f, Files.readString(f).replace(from, to));
        // Reads the edited file again, since start already loaded the original.
        Settings.init();
        TestGame.join();
        c = TestGame.spawn(DRAGON, TestGame.clientWorld, 0, 10, 0);
        s = TestGame.spawn(DRAGON, TestGame.serverWorld, 0, 10, 0);
        TestGame.clientPlayer.method_5804(c);
        TestGame.serverPlayer.method_5804(s);
    }

    @Test // Job 6: air jump flies on the server too, climbs with pitch, lands on the floor
    void riddenFlight() throws Exception {
        start("", "");
        class_746 p = TestGame.clientPlayer;
        p.field_6250 = 1;
        c.field_6976 = 1;
        c.method_5773();
        assertTrue(s.getIsFlying());
        // Takeoff gives the server mount this effect, and the speed value checked equals the
        // attribute times 4, e.g. 0.45 × 4 = 1.8 at the default dragon speed.
        assertTrue(s.method_6059(class_1294.field_5906));
        assertEquals(s.method_26825(class_5134.field_23719) * 4, s.method_6029(), 1e-6);
        // With pitch -45 on the rider, the mount must climb more than 2 blocks in 20 ticks.
        p.method_36457(-45);
        double y = c.method_23318();
        for (int i = 0; i < 20; i++) c.method_5773();
        assertTrue(c.getIsFlying() && c.method_23318() > y + 2);
        // With pitch 90 it dives and must, within 500 ticks, stop flying and rest at y 1 on the
        // floor.
        p.method_36457(90);
        for (int i = 0; i < 500 && c.getIsFlying(); i++) c.method_5773();
        assertFalse(c.getIsFlying());
        assertEquals(1, c.method_23318(), 1e-6);
    }

    @Test // Job 6: mountedFlightAllowed false: no flight from a jump or the fall
    void flightDisallowed() throws Exception {
        start("\"mountedFlightAllowed\": true", "\"mountedFlightAllowed\": false");
        s.method_5773();
        // The server reads the setting on its tick; the client mount is given the same value
        // directly.
        assertFalse(s.getFlightAllowed());
        c.setFlightAllowed(false);
        c.method_5773();
        // Jump is pressed every tick of the fall from y 10, and neither mount may start flying
        // before the client one lands.
        for (int i = 0; i < 200 && !c.method_24828(); i++) {
            c.field_6976 = 1;
            c.method_5773();
            assertFalse(c.getIsFlying() || s.getIsFlying(), "tick " + i);
        }
        assertTrue(c.method_24828());
    }

    @Test // Job 6: enable3rdPersonFlying switches the view while riding, restores it after
    void thirdPerson() throws Exception {
        class_315 o = TestGame.client.field_1690;
        // The view starts in the mode expected back after dismounting.
        o.method_31043(class_5498.field_26666);
        start("\"enable3rdPersonFlying\": false", "\"enable3rdPersonFlying\": true");
        c.method_5773();
        assertEquals(class_5498.field_26665, o.method_31044());
        // Dismounting and one more tick must restore the earlier view.
        TestGame.clientPlayer.method_5848();
        c.method_5773();
        assertEquals(class_5498.field_26666, o.method_31044());
    }

    @Test // Job 6: a sitting mount stays put under its rider's forward input
    void sittingRiddenStaysPut() throws Exception {
        start("", "");
        // Moved onto the floor and ticked once before it sits.
        c.method_5814(0, 1, 0);
        c.method_5773();
        c.setIsSitting(true);
        TestGame.clientPlayer.field_6250 = 1;
        c.method_5773();
        assertEquals(0, c.method_23321(), 1e-9);
    }

    FlyingMountEntity alone() {
        TestGame.start(dir);
        return TestGame.spawn(DRAGON, TestGame.serverWorld, 0, 1, 0);
    }

    @Test // Job 7: unridden, it takes off, flies around above the floor, then lands
    void unriddenCycle() {
        FlyingMountEntity m = alone();
        int i = 0;
        while (i++ < 20000 && !m.getIsFlying()) m.method_5773();
        assertTrue(m.getIsFlying());
        double maxY = 0, far = 0;
        while (i++ < 40000 && m.getIsFlying()) {
            m.method_5773();
            maxY = Math.max(maxY, m.method_23318());
            far = Math.max(far, Math.hypot(m.method_23317(), m.method_23321()));
        }
        // It must rise above y 3 and get more than 2 blocks from the vertical line through its
        // spawn point.
        assertTrue(maxY > 3 && far > 2, maxY + " " + far);
        assertFalse(m.getIsFlying(), "still flying at y " + m.method_23318());
    }

    @Test // Job 7: a block above it (no room) keeps it on the ground
    void noRoomNoTakeOff() {
        FlyingMountEntity m = alone();
        // A block at y 4 over the spawn point leaves no room, so no takeoff happens in 20000
        // ticks.
        TestGame.serverWorld.setSolid(new class_2338(0, 4, 0));
        for (int i = 0; i < 20000; i++) {
            m.method_5773();
            assertFalse(m.getIsFlying());
        }
    }
}

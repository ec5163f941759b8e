/*
 * Checks what a second dragon takes from the first dragon's spawn data, and what initialisation
 * sets on it.
 */
package com.yahoo.chirpycricket.mythicmounts.entity;

import static com.yahoo.chirpycricket.mythicmounts.registery.Entities.EntityKey.DRAGON;
import static org.junit.jupiter.api.Assertions.*;

import com.yahoo.chirpycricket.mythicmounts.TestGame;
import java.nio.file.Path;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MountDataTest {
    @TempDir Path dir;

    @Test // Job 9: a spawn group shares the first mount's state; zero knockback resistance is set
    void spawnGroup() {
        TestGame.start(dir);
        class_1937 w = TestGame.serverWorld;
        MountEntity a = TestGame.spawn(DRAGON, w, 0, 1, 0), b = TestGame.spawn(DRAGON, w, 3, 1, 0);
        a.setIsMini(true);
        class_1324 k = b.method_5996(class_5134.field_23718);
        // Read before any method_5943 call, so the final equality shows initialisation set this
        // value.
        assertEquals(0, k.method_6201());
        // a is initialised first with no group data and its result is passed as b's, so setIsMini
        // on a must come first.
        b.method_5943(w, null, null, a.method_5943(w, null, null, null, null), null);
        assertTrue(b.getIsMini());
        for (MountEntity m : new MountEntity[] {a, b})
            assertEquals("textures/model/entity/dragon.png", m.getTextureFile());
        assertEquals(MountEntity.getKnockbackResistance(), k.method_6201());
    }
}

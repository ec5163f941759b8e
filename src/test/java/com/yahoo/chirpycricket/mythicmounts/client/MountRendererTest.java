/*
 * Renders mounts through their MountRenderer with a buffer source that records every render layer
 * requested and every colour passed to a vertex consumer. Tests then check textures, bone
 * visibility, colour, shadow, light, head rotation and the current animation. Mounts spawn in
 * clientWorld at y 1 with x = z = the given value; one placed at the origin stands for the guide
 * book's display. Bones come from GeckoLib's model cache and are shared between draws, so tests
 * reset a bone before the passes they measure.
 */
package com.yahoo.chirpycricket.mythicmounts.client;

import static com.yahoo.chirpycricket.mythicmounts.registery.Entities.EntityKey.*;
import static org.junit.jupiter.api.Assertions.*;

import com.yahoo.chirpycricket.mythicmounts.TestGame;
import com.yahoo.chirpycricket.mythicmounts.client.renderer.entity.MountRenderer;
import com.yahoo.chirpycricket.mythicmounts.entity.MountEntity;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import vazkii.patchouli.client.book.gui.GuiBookEntry;

class MountRendererTest {
    /**
     * Texture folder under the mythicmounts namespace; variant names are stored with this prefix.
     */
    static final String P = "textures/model/entity/";
    static final class_2960 DEF = new class_2960("mythicmounts", P + "dragon.png");
    @TempDir Path dir;
    final List<class_1921> layers = new ArrayList<>();
    final List<float[]> colours = new ArrayList<>();
    /**
     * Records each layer asked for and returns a consumer that only records colour calls, so
     * layers and colours keep the order of the draw.
     */
    final class_4597 buffers = l -> {
        layers.add(l);
        return new class_4588() {
            public class_4588 method_22915(float r, float g, float b, float a) {
                colours.add(new float[] {r, g, b});
                return this;
            }
        };
    };

    @BeforeEach
    void setUp() {
        TestGame.start(dir);
    }

    MountEntity m(Entities.EntityKey k, double x) {
        return TestGame.spawn(k, TestGame.clientWorld, x, 1, x);
    }

    MountRenderer r(Entities.EntityKey k) {
        return (MountRenderer) class_5619.method_32176(new class_5617.class_5618()).get(Entities.entityMap.get(k).type);
    }

    void draw(MountRenderer r, MountEntity m, int n) {
        // Each pass uses zero for the two numbers, a fresh matrix stack and light 0. Several
        // passes are needed where the renderer only acts after a count of passes.
        for (int i = 0; i < n; i++) r.method_3936(m, 0, 0, new class_4587(), buffers, 0);
    }

    CoreGeoBone bone(MountRenderer r, String n) {
        return r.getGeoModel().getBone(n).get();
    }

    RawAnimation anim(MountEntity m) {
        // The animation currently set on the controller named controller for this entity's id.
        return m.getAnimatableInstanceCache().getManagerForId(m.method_5628()).getAnimationControllers().get("controller").getCurrentRawAnimation();
    }

    @Test // variant texture, saddle/bridle and armor bones, dyed armor layer
    void drawsVariantSaddleAndDyedArmor() {
        MountEntity d = m(DRAGON, 2);
        MountRenderer r = r(DRAGON);
        draw(r, d, 1);
        // With an empty inventory, the saddle, bridle and armor bones start hidden.
        assertTrue(bone(r, "saddle").isHidden() && bone(r, "bridle").isHidden() && bone(r, "armor1").isHidden());
        class_1799 armor = new class_1799(class_1802.field_18138);
        ((class_1768) class_1802.field_18138).method_7799(armor, 0xFF8000);
        d.getInventory().method_5447(0, new class_1799(class_1802.field_8175));
        // Filling slots 0 and 1 must reveal saddle, bridle and all three armor bones.
        d.getInventory().method_5447(1, armor);
        d.setVariant(P + "dragon_red.png");
        layers.clear();
        draw(r, d, 1);
        // The first layer requested uses the variant texture; the last uses the armor texture
        // named dragon_armor_<armor item path>.png.
        assertEquals(class_1921.method_23580(new class_2960("mythicmounts", P + "dragon_red.png")), layers.get(0));
        assertEquals(new class_2960("mythicmounts", P + "dragon_armor_leather_horse_armor.png"), layers.get(layers.size() - 1).texture());
        assertArrayEquals(new float[] {1, 0.502f, 0}, colours.get(colours.size() - 1), 1e-3f);
        for (String b : new String[] {"saddle", "bridle", "armor1", "armor2", "armor3"}) assertFalse(bone(r, b).isHidden(), b);
    }

    @Test // baby shadow is halved; a glowing type draws at light 255
    void babyShadowAndGlow() {
        MountEntity d = m(DRAGON, 2);
        // This makes the dragon count as a baby, so its shadow radius of 1.5 is halved to 0.75.
        d.method_5614(-1);
        MountRenderer r = r(DRAGON);
        draw(r, d, 1);
        assertEquals(0.75f, r.field_4673, 1e-6);
        MountRenderer f = r(FIREBIRD);
        int[] light = {0};
        // A render layer that only records the light it receives. FIREBIRD's shouldGlow makes that
        // 255, although draw passes 0.
        f.addRenderLayer(new GeoRenderLayer<>(f) {
            public void render(class_4587 p, MountEntity e, BakedGeoModel b, class_1921 t, class_4597 s, class_4588 v, float d, int l, int o) {
                light[0] = l;
            }
        });
        draw(f, m(FIREBIRD, 3), 1);
        assertEquals(255, light[0]);
    }

    @Test // no variant -> default texture; in the guide book (at the origin) also GeckoLib's render type
    void defaultTextureAndGuideBook() {
        MountRenderer r = r(DRAGON);
        draw(r, m(DRAGON, 2), 1);
        assertEquals(class_1921.method_23580(DEF), layers.get(0));
        // Spawned exactly at the origin, which together with an open guide book screen marks it as
        // shown in the book.
        MountEntity b = TestGame.spawn(DRAGON, TestGame.clientWorld, 0, 0, 0);
        b.setVariant(P + "dragon_red.png");
        TestGame.client.field_1755 = new GuiBookEntry(class_2561.method_43470("book"));
        layers.clear();
        draw(r, b, 1);
        // In the book the variant is ignored: the default texture is used, with a different kind
        // of layer.
        assertEquals(class_1921.method_23578(DEF), layers.get(0));
    }

    @Test // lizard head turns 3 x quarter yaw, only on the 50th pass
    void lizardHeadWaitsFiftyPasses() {
        MountEntity l = m(RIDING_LIZARD, 2);
        // With these fields at 100 and 0, the expected rotation is 3 × 0.25 × 100 × π/180 ≈ 1.309
        // radians.
        l.field_6241 = 100;
        l.field_6283 = 0;
        MountRenderer r = r(RIDING_LIZARD);
        draw(r, l, 1);
        CoreGeoBone head = bone(r, "head");
        head.setRotY(0); // bones are shared through GeckoLib's model cache
        // 48 more passes make 49 in all, one short of the 50th, so the reset head is still at 0.
        draw(r, l, 48);
        assertEquals(0, head.getRotY());
        draw(r, l, 1);
        assertEquals(3 * 0.25f * 100 * 0.017453292f, head.getRotY(), 1e-5);
    }

    @Test // flying dragon: head untouched, fly animation; sleeping: sleep animation
    void flyingAndSleepingDragon() {
        MountEntity d = m(DRAGON, 2);
        d.setIsFlying(true);
        d.field_6241 = 100;
        MountRenderer r = r(DRAGON);
        draw(r, d, 1);
        CoreGeoBone head = bone(r, "head");
        head.setRotY(0);
        // 60 passes go past the 50th, so a head still at 0 shows flight skips the head turn.
        draw(r, d, 60);
        assertEquals(0, head.getRotY());
        assertEquals(RawAnimation.begin().thenLoop("animation.mount.fly"), anim(d));
        d.setIsFlying(false);
        // After flight ends and sleep is set, a single pass switches the controller to the sleep
        // loop.
        d.setIsSleeping(true);
        draw(r, d, 1);
        assertEquals(RawAnimation.begin().thenLoop("animation.mount.sleep"), anim(d));
    }
}

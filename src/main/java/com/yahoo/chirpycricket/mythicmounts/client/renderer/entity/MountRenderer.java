/*
 * GeckoLib entity renderer shared by every mount type, configured per type from an
 * Entities.EntityMapEntry. The constructor builds an animated model from the entry's geometry,
 * animation, texture, scale and extra-armor flag, and copies its shadow radius and glow flag. Each
 * render call rescales the shadow and the texture is chosen per entity. A render layer draws
 * overlays and dyed armor over the same baked model, and the render type depends on whether a
 * Patchouli book entry screen is open.
 */
package com.yahoo.chirpycricket.mythicmounts.client.renderer.entity;

import com.yahoo.chirpycricket.mythicmounts.MythicMounts;
import com.yahoo.chirpycricket.mythicmounts.client.renderer.model.AnimatedLivingEntityModel;
import com.yahoo.chirpycricket.mythicmounts.entity.MountEntity;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;

import net.minecraft.class_1768;
import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

import vazkii.patchouli.client.book.gui.GuiBookEntry;

public class MountRenderer extends GeoEntityRenderer<MountEntity> {

    LeashRenderer leashRender;
    boolean glowing = false;
    /**
     * Base shadow radius from the entry, kept apart from field_4673 because render overwrites that
     * field on every call.
     */
    float shadRad = 1f;

    public MountRenderer(class_5617.class_5618 renderManager, Entities.EntityMapEntry entry) {

        super(renderManager, new AnimatedLivingEntityModel<>(
                entry.geo,
                entry.ani,
                entry.tex,
                entry.scaleAdjustment,
                entry.hasExtraArmor
        ));

        this.field_4673 = entry.shadowRadius;
        shadRad = entry.shadowRadius;
        glowing = entry.shouldGlow;

        this.addRenderLayer(new ArmorOverlayFeatureRenderer(this, new ArmorOverlayEntityRenderer(renderManager, this.getGeoModel())));
    }

    @Override
    public void method_3936(MountEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {

        // Young or mini mounts get a smaller shadow: a base radius of 1.5 with childScale 0.5
        // gives 0.75. The adult branch resets the value because one renderer instance serves every
        // mount of this type.
        if (entity.method_6109() || entity.getIsMini()) {
            this.field_4673 = shadRad * entity.childScale;
        } else {
            this.field_4673 = shadRad;
        }

        // Glowing mounts ignore the world light and are drawn with the light value 255.
        if (glowing) {
            light = 255;
        }

        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    /**
     * Base folder for mount textures; a custom texture file equal to just this folder counts as no
     * custom texture.
     */
    private final String texturePath = "textures/model/entity/";
    private final String betterStatsScreen = "io.github.thecsdev.betterstats.client.gui.screen.BetterStatsScreen";

    /**
     * A custom texture file is used only when it is non-null, non-empty and not the bare folder.
     * Otherwise the folder plus the default texture is used, so a default of foo.png gives
     * textures/model/entity/foo.png under the mod namespace. An entity placed exactly at the
     * origin while any screen is open always gets the default texture.
     */
    @Override
    public class_2960 method_3931(MountEntity entity) {
        String filename;

        // Path for custom models
        if (entity.getTextureFile() != null && !entity.getTextureFile().equals("") && !entity.getTextureFile().equals(texturePath))
            filename = entity.getTextureFile();

            // Default Path
        else
            filename = texturePath + entity.getDefaultTexture();

            // Entity drawn at the origin while a screen is open
        if (entity.method_19538().equals(class_243.field_1353) && class_310.method_1551().field_1755!=null)
            filename = texturePath + entity.getDefaultTexture();

        return new class_2960(MythicMounts.ModID, filename);
    }

    /**
     * Public wrapper that returns the inherited method_24087 block light value for the mob at
     * blockPos.
     */
    public int getBlockLight2(MountEntity mobEntity, class_2338 blockPos) {
        return this.method_24087(mobEntity, blockPos);
    }

    @Override
    public class_1921 getRenderType(MountEntity animatable, class_2960 textureLocation, class_4597 bufferSource, float partialTicks) {

        // Inside a Patchouli book entry the GeckoLib default render type is kept; everywhere else
        // the method_23580 layer for the chosen texture is used.
        if (class_310.method_1551().field_1755 instanceof GuiBookEntry) {

            return super.getRenderType(animatable, textureLocation, bufferSource, partialTicks);

        } else {
            return class_1921.method_23580(textureLocation);
        }

    }

    /**
     * Draws extra passes over the base model: first each non-empty overlay texture, untinted.
     * Then, when method_6753 returns true, it draws the armor texture tinted with the armor's dye
     * colour, calling reRender on the owning renderer with a buffer for that texture.
     */
    public class ArmorOverlayFeatureRenderer extends GeoRenderLayer<MountEntity> {
        private final ArmorOverlayEntityRenderer armorOverlayEntityRenderer;
        class_2960 armorTextureLocation = null;

        public ArmorOverlayFeatureRenderer(GeoRenderer<MountEntity> entityRendererIn, ArmorOverlayEntityRenderer armorOverlayEntityRenderer) {
            super(entityRendererIn);
            this.armorOverlayEntityRenderer = armorOverlayEntityRenderer;
        }

        @Override
        public void render(class_4587 poseStack, MountEntity mountEntity, BakedGeoModel bakedModel, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {

            String[] overlays = mountEntity.getOverlays();

            if (overlays!=null && overlays.length>0) {

                armorOverlayEntityRenderer.useTint = false;

                for (String overlay : overlays) {
                    if (overlay.length()>0) {
                        armorTextureLocation = new class_2960(MythicMounts.ModID, overlay);

                        getRenderer().reRender(bakedModel, poseStack, bufferSource, mountEntity, renderType,
                            bufferSource.getBuffer(class_1921.method_23580(armorTextureLocation)),
                            partialTick, packedLight, packedOverlay, 1f, 1f, 1f, 1f);
                    }
                }


            }

            if (mountEntity.method_6753()) {

                float alpha = 1.0F;
                float red = 1.0F;
                float green = 1.0F;
                float blue = 1.0F;

                armorTextureLocation = new class_2960(MythicMounts.ModID, mountEntity.getArmorTextureFile());

                class_1792 equippedArmor = mountEntity.method_6786().method_7909();

                // Dyeable armor packs its colour as 0xRRGGBB, so 0xFF8000 gives red 1.0, green
                // 128/255 (about 0.50) and blue 0.0; non-dyeable armor keeps every channel at 1.
                if (equippedArmor instanceof class_1768 dyeable) {
                    int color = dyeable.method_7800(mountEntity.method_6786());
                    red = ((color >> 16) & 0xFF) / 255.0F;
                    green = ((color >> 8) & 0xFF) / 255.0F;
                    blue = (color & 0xFF) / 255.0F;
                }

                getRenderer().reRender(bakedModel, poseStack, bufferSource, mountEntity, renderType,
                    bufferSource.getBuffer(class_1921.method_23580(armorTextureLocation)),
                    partialTick, packedLight, packedOverlay, red, green, blue, alpha);

            }

        }

    }

    public class ArmorOverlayEntityRenderer extends GeoEntityRenderer<MountEntity>{

        protected ArmorOverlayEntityRenderer(class_5617.class_5618 ctx, GeoModel<MountEntity> modelProvider) {
            super(ctx, modelProvider);
        }

        public boolean useTint = false;

        @Override
        public Color getRenderColor(MountEntity mountEntity, float partialTick, int packedLight) {

            // Returns the dye colour only when useTint is set, method_6753 is true and the armor
            // item is dyeable; in every other case the model is drawn white, meaning untinted.
            if (useTint && mountEntity.method_6753()) {

                class_1792 equippedArmor = mountEntity.method_6786().method_7909();

                if (equippedArmor instanceof class_1768 dyeable) {
                    int color = dyeable.method_7800(mountEntity.method_6786());
                    return new Color(color);
                }

            }

            return Color.WHITE;
        }
    }


}

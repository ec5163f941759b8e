/*
 * Client entry point. It repeats the GeckoLib and config setup and registers the mount entities if
 * none are registered yet. It then binds the mount screen, the render layer for four firebird
 * feather blocks, one MountRenderer per registered mount, and the client packet receivers.
 * Renderers are built from Entities.entityMap, so the map must be filled before the loop runs.
 */
package com.yahoo.chirpycricket.mythicmounts;

import com.yahoo.chirpycricket.mythicmounts.client.renderer.entity.MountRenderer;
import com.yahoo.chirpycricket.mythicmounts.config.Settings;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;
import com.yahoo.chirpycricket.mythicmounts.screen.MountScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_5617;

import software.bernie.geckolib.GeckoLib;

@Environment(EnvType.CLIENT)
public class MythicMountsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

        //Init geckolib
        GeckoLib.initialize();

        //Load config
        Settings.init();

        //Register entities
        if (Entities.entityMap.isEmpty()) {
            // Skipped when entityMap already holds entries, so mounts registered earlier in the
            // same process are not registered a second time.
            Entities.init();
        }

        //Register screens
        ScreenRegistry.register(Entities.MOUNT_SCREEN_HANDLER, MountScreen::new);

        //Render firebird block
        BlockRenderLayerMap.INSTANCE.putBlock(Entities.firebirdFeather, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(Entities.firebirdFeather2, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(Entities.firebirdFeather3, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(Entities.firebirdFeather4, class_1921.method_23581());

        //Register models
        for (Entities.EntityMapEntry entry : Entities.entityMap.values()) {
            // The lambda captures this loop's entry, so each mount type gets a renderer built from
            // its own model, animation, texture and shadow settings.
            class_5617 renderer = context -> new MountRenderer(context, entry);
            EntityRendererRegistry.register(entry.type, renderer);
        }

        //Set up networking
        MythicMountsClientPackets.registerPackets();
    }
}

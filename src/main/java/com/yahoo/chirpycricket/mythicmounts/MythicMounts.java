/*
 * Server and common entry point: when the mod initializes, it starts GeckoLib, loads the config,
 * registers the mount entities and sounds, and binds the server packet receivers, in that order.
 */
package com.yahoo.chirpycricket.mythicmounts;

import com.yahoo.chirpycricket.mythicmounts.config.Settings;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;
import com.yahoo.chirpycricket.mythicmounts.registery.Sounds;

import net.fabricmc.api.ModInitializer;

import software.bernie.geckolib.GeckoLib;

public class MythicMounts implements ModInitializer {
    public static final String ModID = "mythicmounts";

    @Override
    public void onInitialize() {

        //Init geckolib
        GeckoLib.initialize();

        //Load config
        Settings.init();

        //Register entities
        Entities.doServerInit();

        //Register sounds
        Sounds.init();

        //Set up networking
        MythicMountsServerPackets.registerPackets();

    }
}

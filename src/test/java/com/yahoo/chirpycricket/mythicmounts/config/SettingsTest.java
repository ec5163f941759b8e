/*
 * Checks the config file's life cycle. The first start writes defaults, and writing them again
 * leaves the text unchanged. Later starts read values edited in the file. An older configVersion
 * is copied to a backup named with the old version and its values merged into a current file.
 * Group names in the defaults expand into full biome and item lists that keep their size when
 * Settings.init runs again.
 */
package com.yahoo.chirpycricket.mythicmounts.config;

import static org.junit.jupiter.api.Assertions.*;

import com.yahoo.chirpycricket.mythicmounts.TestGame;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities.EntityKey;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {
    @TempDir
    Path dir;

    Path file() {
        return dir.resolve("MythicMountsConfig.json");
    }

    static List<String> names(List<class_1792> items) {
        List<String> names = new ArrayList<>();
        // Items are compared by their string form.
        items.forEach(item -> names.add(item.toString()));
        return names;
    }

    @Test
    void firstStartWritesDefaultsAndLaterStartsReadTheEditedFile() throws Exception {
        TestGame.start(dir);
        String defaults = Files.readString(file());
        // Writing the defaults again must give identical text, so a started game's file stays
        // stable.
        ConfigFileHelper.createDefaultSettings();
        assertEquals(Files.readString(file()), defaults);
        assertTrue(Settings.globalSettings.mountedFlightAllowed);
        assertFalse(Settings.globalSettings.disableGravity);
        // Plain text replacements in the default JSON, so they depend on its exact spacing.
        // enableFlyingGravity false must come back as disableGravity true, an inverted flag.
        Files.writeString(file(), defaults.replace("\"health\": 40", "\"health\": 99").replace("\"mountedFlightAllowed\": true", "\"mountedFlightAllowed\": false")
                .replace("\"enableFlyingGravity\": true", "\"enableFlyingGravity\": false"));
        TestGame.start(dir);
        assertEquals(99, Settings.settings.get(EntityKey.DRAGON).health);
        assertFalse(Settings.globalSettings.mountedFlightAllowed);
        assertTrue(Settings.globalSettings.disableGravity);
    }

    @Test
    void outdatedFileIsBackedUpAndMergedIntoTheDefaults() throws Exception {
        FabricLoader.getInstance().setConfigDir(dir);
        ConfigFileHelper.createDefaultSettings();
        // Version 11 is one below the current 12, so the file counts as outdated while still
        // carrying an edited health to merge.
        String old = Files.readString(file()).replace("\"configVersion\": 12", "\"configVersion\": 11").replace("\"health\": 40", "\"health\": 99");
        Files.writeString(file(), old);
        TestGame.start(dir);
        // The backup holds the old text with line endings converted to the platform's and one
        // trailing line separator.
        assertEquals(old.replace("\r\n", System.lineSeparator()) + System.lineSeparator(), Files.readString(dir.resolve("MythicMountsConfig.json.backup_version11.json")));
        String merged = Files.readString(file());
        assertTrue(merged.contains("\"configVersion\": 12") && merged.contains("\"health\": 99"), merged);
        assertEquals(99, Settings.settings.get(EntityKey.DRAGON).health);
    }

    @Test
    void groupNamesExpandAndSpawnTypeComesFromTheCategory() {
        TestGame.start(dir);
        // The courier bird's default spawn biomes are a group that expands to these three jungle
        // biomes.
        assertEquals(List.of("minecraft:jungle", "minecraft:sparse_jungle", "minecraft:bamboo_jungle"), Settings.settings.get(EntityKey.COURIER_BIRD).spawnBiomes);
        List<String> food = names(Settings.settings.get(EntityKey.MOTH).foodItems);
        assertEquals(21, food.size());
        assertTrue(food.containsAll(List.of("sugar", "peony", "flowering_azalea_leaves", "sweet_berries", "glow_berries")));
        assertEquals(List.of("mutton", "salmon"), names(Settings.settings.get(EntityKey.ACENCIA).tamingItems));
        assertEquals("village", Settings.settings.get(EntityKey.FIREBIRD).spawnType);
        // The spawn type follows the mount's category, e.g. village for firebird and subterranean
        // for dragon.
        assertEquals("subterranean", Settings.settings.get(EntityKey.DRAGON).spawnType);
        // Running init again must not expand the lists twice: the sizes stay 21 and 3.
        Settings.init();
        assertEquals(21, Settings.settings.get(EntityKey.MOTH).foodItems.size());
        assertEquals(3, Settings.settings.get(EntityKey.COURIER_BIRD).spawnBiomes.size());
    }
}

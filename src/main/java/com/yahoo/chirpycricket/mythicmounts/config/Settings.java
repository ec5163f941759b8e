/*
 * Loads the settings JSON into globalSettings and one EntitySettings per mount key. init first
 * upgrades a file from an older configVersion: it backs the file up, writes fresh defaults, copies
 * every value the player had onto them and saves the result. load then expands biome groups, item
 * groups and item group categories into flat lists, taking item names from the minecraft
 * namespace. Both static fields are replaced whole, so a reader sees either the old settings or
 * the new ones.
 */
package com.yahoo.chirpycricket.mythicmounts.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The loaded config: global settings and one EntitySettings per mount key, with group names expanded.
 */
public class Settings {

    /**
     * init upgrades a file whose globalSettings.configVersion is below this; a file at or above it
     * is loaded as it is.
     */
    public static final int configVersion = 12;

    public static GlobalSettings globalSettings = new GlobalSettings();
    /**
     * After a successful load this holds an entry for every EntityKey; until then it stays empty.
     */
    public static HashMap<Entities.EntityKey, EntitySettings> settings = new HashMap<>();

    public static class GlobalSettings {
        public int configVersion;
        public boolean enable3rdPersonFlying = false;
        public boolean enableFlyingGravity = true;
        public boolean mountedFlightAllowed = true;
        // Read from enableFlyingGravity, which the file holds with the opposite sense
        public transient boolean disableGravity = false;
    }

    public static class EntitySettings {
        public double health;
        public double speed;
        public double attack;
        public int inventorySize;
        public String spawnType;
        public ArrayList<String> spawnBiomes = new ArrayList<>();
        public ArrayList<class_1792> foodItems = new ArrayList<>();
        public ArrayList<class_1792> breedingItems = new ArrayList<>();
        public ArrayList<class_1792> tamingItems = new ArrayList<>();
    }

    public static void init() {
        try {
            JsonObject json = readSettingsFile();
            int oldVersion = json.getAsJsonObject("globalSettings").get("configVersion").getAsInt();
            // Example: a file at version 11 is backed up as version 11, the defaults are written
            // and read back, and the player's values from json are merged onto them. The defaults
            // must be on disk before readSettingsFile runs again, and json must still hold the old
            // values for the merge.
            if (oldVersion < configVersion) {
                ConfigFileHelper.createBackupSettingsFile(oldVersion);
                ConfigFileHelper.createDefaultSettings();
                JsonObject merged = readSettingsFile();
                mergeValues(merged, json);
                // Stamped after the merge, because the merge copied the old configVersion over the
                // default one; stamping first would leave 11 in the saved file.
                merged.getAsJsonObject("globalSettings").addProperty("configVersion", configVersion);
                ConfigFileHelper.createMergedSettings(merged);
                json = merged;
            }
            load(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static JsonObject readSettingsFile() throws IOException {
        try (BufferedReader br = ConfigFileHelper.readOrCreateSettingsFile()) {
            return JsonParser.parseReader(br).getAsJsonObject();
        }
    }

    // Keeps every value the player had under a key that the defaults also hold
    private static void mergeValues(JsonObject defaults, JsonObject old) {
        // Walks only the keys of the defaults, so old keys that the defaults lack are dropped and
        // default keys that the old file lacks keep their default. Objects on both sides merge key
        // by key; arrays and plain values are taken whole from the old file, and setValue changes
        // the defaults in place.
        for (Map.Entry<String, JsonElement> entry : defaults.entrySet()) {
            JsonElement oldValue = old.get(entry.getKey());
            if (oldValue == null)
                continue;
            if (entry.getValue().isJsonObject() && oldValue.isJsonObject())
                mergeValues(entry.getValue().getAsJsonObject(), oldValue.getAsJsonObject());
            else
                entry.setValue(oldValue);
        }
    }

    private static void load(JsonObject json) {
        globalSettings = new Gson().fromJson(json.get("globalSettings"), GlobalSettings.class);
        // disableGravity is transient, so Gson skips it, and it has to be set after parsing.
        globalSettings.disableGravity = !globalSettings.enableFlyingGravity;

        JsonObject biomeGroups = json.getAsJsonObject("biomeGroups");
        JsonObject itemGroups = json.getAsJsonObject("itemGroups");
        JsonObject itemGroupCategories = json.getAsJsonObject("itemGroupCategories");
        JsonObject spawnCategories = json.getAsJsonObject("spawnCategories");
        JsonObject mobConfig = json.getAsJsonObject("mobConfig");

        HashMap<Entities.EntityKey, EntitySettings> loaded = new HashMap<>();
        // Each key needs a mobConfig entry with health, speed, attack, inventorySize, spawnBiomes
        // and a spawnCategory that names a spawnCategories entry. A missing one throws out of
        // init, and since settings is assigned only at the end, the old settings stay.
        for (Entities.EntityKey key : Entities.EntityKey.values()) {
            JsonObject mob = mobConfig.getAsJsonObject(key.name());
            EntitySettings entitySettings = new EntitySettings();
            entitySettings.health = mob.get("health").getAsDouble();
            entitySettings.speed = mob.get("speed").getAsDouble();
            entitySettings.attack = mob.get("attack").getAsDouble();
            entitySettings.inventorySize = mob.get("inventorySize").getAsInt();
            entitySettings.spawnType = spawnCategories.getAsJsonObject(mob.get("spawnCategory").getAsString()).get("spawnType").getAsString();
            for (JsonElement biome : mob.getAsJsonArray("spawnBiomes")) {
                // A biome group expands one level only: its members are added as written, even
                // when one of them names another group.
                if (biomeGroups.has(biome.getAsString())) {
                    for (JsonElement groupBiome : biomeGroups.getAsJsonArray(biome.getAsString()))
                        entitySettings.spawnBiomes.add(groupBiome.getAsString());
                } else {
                    entitySettings.spawnBiomes.add(biome.getAsString());
                }
            }
            addItems(entitySettings.foodItems, mob, "foodItems", itemGroups, itemGroupCategories);
            addItems(entitySettings.breedingItems, mob, "breedingItems", itemGroups, itemGroupCategories);
            addItems(entitySettings.tamingItems, mob, "tamingItems", itemGroups, itemGroupCategories);
            loaded.put(key, entitySettings);
        }
        settings = loaded;
    }

    private static void addItems(ArrayList<class_1792> items, JsonObject mob, String listName, JsonObject itemGroups, JsonObject itemGroupCategories) {
        if (mob.has(listName)) {
            for (JsonElement name : mob.getAsJsonArray(listName))
                addItem(items, name.getAsString(), itemGroups, itemGroupCategories);
        }
    }

    // A category name stands for its groups, a group name for its items, any other name for itself
    private static void addItem(ArrayList<class_1792> items, String name, JsonObject itemGroups, JsonObject itemGroupCategories) {
        // Categories are checked before groups, so a name in both counts as a category. Example:
        // category "meat" lists group "raw", which lists "beef" and "porkchop", so the items
        // minecraft:beef and minecraft:porkchop are added.
        JsonObject groups = itemGroupCategories.has(name) ? itemGroupCategories : itemGroups.has(name) ? itemGroups : null;
        if (groups != null) {
            for (JsonElement member : groups.getAsJsonArray(name))
                addItem(items, member.getAsString(), itemGroups, itemGroupCategories);
        } else {
            items.add(class_7923.field_41178.method_10223(new class_2960("minecraft", name)));
        }
    }
}

/*
 * Manages the mod's JSON settings file in the Fabric config directory. It opens the file for
 * reading, writes a built-in default document when the file is absent, rewrites the file from a
 * supplied JsonObject in pretty-printed form, and copies the current file to a numbered backup.
 * Each file method builds the same path from FabricLoader's config directory, the platform
 * separator and configFileName, so the file on disk is the only state they share.
 * readOrCreateSettingsFile calls createDefaultSettings when the file is missing and then opens it
 * again. createMergedSettings truncates the live file, so a backup must be taken before it if the
 * old contents are needed.
 */
package com.yahoo.chirpycricket.mythicmounts.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yahoo.chirpycricket.mythicmounts.MythicMounts;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds only static helpers and one constant, so nothing is kept in memory between calls. Nothing
 * here coordinates two callers touching the file at the same time: each method opens, uses and
 * closes its own readers and writers independently.
 */
public class ConfigFileHelper {

    /**
     * Bare file name, resolved against the config directory separately in every method. The backup
     * helper also uses it as the prefix of each backup name, so changing it renames both the live
     * file and future backups. It is public, so code elsewhere can read it.
     */
    public static final String configFileName = "MythicMountsConfig.json";


    /**
     * Returns a reader on the settings file, first writing the default document if opening fails
     * with FileNotFoundException. The caller owns the returned reader and has to close it. The
     * result can be null: if writing the default throws, or the second open still fails, the stack
     * trace is printed and null is returned, so callers must check before reading.
     */
    protected static BufferedReader readOrCreateSettingsFile() {
        // Starts as null so that every failure path below falls through to the final return with
        // null rather than with a partly built reader.
        BufferedReader br = null;
        // Only FileNotFoundException is caught around the first open, because that is the only
        // checked exception FileReader's constructor declares; unchecked exceptions from building
        // the path propagate to the caller.
        try {
            // The path is plain string concatenation of the config directory's toString, the
            // separator and the name. For example, with a config directory of config and a slash
            // separator, it gives config/MythicMountsConfig.json. FileReader decodes with the
            // JVM's default charset.
            br = new BufferedReader(new FileReader(FabricLoader.getInstance().getConfigDir() + File.separator + configFileName));
        } catch (FileNotFoundException e1) {
            // if file doesnt exists, then create it
            try {
// Printed before the write is attempted, so the message appears even when createDefaultSettings
// then throws and no file is made.
System.out.println("Created config file for mythicmounts mod.");
                // Writes the whole default document, creating the file or truncating anything at
                // that path. The reopen below then reads exactly what was just written, starting
                // from its first character.
                createDefaultSettings();
                // The reopen has its own try, so a failure to open is reported apart from a
                // failure to write the default. In either case br stays null.
                try {
                    // Uses the same path expression as the first open. It has to stay identical to
                    // the one in createDefaultSettings, or the reopen would look for a different
                    // file than the one just written.
                    br = new BufferedReader(new FileReader(FabricLoader.getInstance().getConfigDir() + File.separator + configFileName));
                } catch (IOException e) {
                    // The error is printed and not rethrown, so the method still returns normally,
                    // with br left null.
                    e.printStackTrace();
                }
            } catch (IOException e2) {
                // Reached when the FileWriter cannot be created or the write fails, for example
                // when the config directory does not exist or cannot be written. The reopen is
                // then skipped and the method returns null.
                e2.printStackTrace();
            }
        }
        // Either an open reader positioned at the start of the file, or null. No path in this
        // method closes the reader it returns.
        return br;
    }


    //writes the default config file
    protected static void createDefaultSettings() throws IOException {
        // Opens the settings file with FileWriter in non-append mode, which creates the file or
        // truncates it, and then writes one fixed JSON document with CRLF line endings. The
        // document has six top-level objects: globalSettings, biomeGroups, itemGroups,
        // itemGroupCategories, spawnCategories and mobConfig. Names in later sections match keys
        // in earlier ones. Each of the fourteen mobConfig entries has a spawnCategory equal to one
        // of the fourteen spawnCategories keys, each diet is an itemGroupCategories key, and every
        // itemGroupCategories list holds only itemGroups keys. Renaming a key therefore means
        // renaming every string that repeats it.
        FileWriter myWriter = new FileWriter(FabricLoader.getInstance().getConfigDir() + File.separator + configFileName);
        // The JSON is one hand-built string, so every entry except the last in an object or array
        // needs a trailing comma, and one missing comma makes the whole file unparsable. Keys are
        // not uniform. All fourteen spawn categories share the same nine keys, but only some add
        // spawnYCeiling, spawnYFloor or maxIn256Region, and in every entry minSpawnGroupSize is at
        // most maxSpawnGroupSize. Mob entries share sixteen keys, but only some add
        // specialAbilitiesEnabled, seekingBlocks or spawnBlocks. Lists such as foodItems and
        // spawnBiomes mix group keys, category keys and bare names. Item names have no minecraft:
        // prefix, while biome, block and mob ids do.
        myWriter.write("{\r\n" +
                "    \"globalSettings\": {\r\n" +
                "        \"configVersion\": 12,\r\n" +
                "        \"printBiomes\": false,\r\n" +
                "        \"globalDebug\": false,\r\n" +
                "        \"enable3rdPersonFlying\": false,\r\n" +
                "        \"enableFlyingGravity\": true,\r\n" +
                "        \"mountedFlightAllowed\": true,\r\n" +
                "        \"mountFriendlyFireProtection\": false,\r\n" +
                "        \"disableUiOverlay\": false,\r\n" +
                "        \"mobCap\": 10,\r\n" +
                "        \"mobCapRange\": 192,\r\n" +
                "        \"speedRange\": .9,\r\n" +
                "        \"healthRange\": 10,\r\n" +
                "        \"jumpRange\": .8\r\n" +
                "    },\r\n" +
                //region biomeGroups
                "    \"biomeGroups\": {\r\n" +
                "        \"deserts\": " +
                "[\"minecraft:badlands\", \"minecraft:wooded_badlands\", \"minecraft:eroded_badlands\", \"minecraft:savanna\", \"minecraft:savanna_plateau\", \"minecraft:windswept_savanna\", \"minecraft:desert\"],\r\n" +
                "        \"jungles\": [\"minecraft:jungle\", \"minecraft:sparse_jungle\", \"minecraft:bamboo_jungle\"],\r\n" +
                "        \"temperate\": [\"minecraft:plains\",\"minecraft:sunflower_plains\", \"minecraft:forest\", \"minecraft:flower_forest\", \"minecraft:birch_forest\", " +
                "\"minecraft:dark_forest\", \"minecraft:mushroom_fields\"],\r\n" +
                "        \"shores\": [\"minecraft:beach\",\"minecraft:snowy_beach\", \"minecraft:stony_shore\"],\r\n" +
                "        \"swamps\": [\"minecraft:swamp\", \"minecraft:mangrove_swamp\"],\r\n" +
                "        \"cold\": [\"minecraft:windswept_hills\", \"minecraft:windswept_gravelly_hills\", \"minecraft:windswept_forest\", \"minecraft:grove\", \"minecraft:meadow\", \"minecraft:snowy_slopes\", \"minecraft:frozen_peaks\", \"minecraft:jagged_peaks\", \"minecraft:stony_peaks\", \"minecraft:snowy_taiga\"],\r\n" +
                "        \"snowy\": [ \"minecraft:snowy_slopes\", \"minecraft:frozen_peaks\", \"minecraft:snowy_plains\", \"minecraft:snowy_taiga\", \"minecraft:snowy_slopes\", \"minecraft:snowy_beach\"],\r\n" +
                "        \"mountains\": [\"minecraft:windswept_hills\", \"minecraft:windswept_gravelly_hills\", \"minecraft:windswept_forest\", \"minecraft:grove\", \"minecraft:meadow\", \"minecraft:snowy_slopes\", \"minecraft:frozen_peaks\", \"minecraft:jagged_peaks\", \"minecraft:stony_peaks\"],\r\n" +
                "        \"forests\": [\"minecraft:forest\", \"minecraft:flower_forest\", \"minecraft:birch_forest\", \"minecraft:dark_forest\", \"minecraft:mushroom_fields\", \"minecraft:taiga\"],\r\n" +
                "        \"warmForests\": [\"minecraft:forest\", \"minecraft:flower_forest\", \"minecraft:birch_forest\", \"minecraft:dark_forest\", \"minecraft:mushroom_fields\"],\r\n" +
                "        \"oldForests\": [\"minecraft:old_growth_spruce_taiga\", \"minecraft:old_growth_pine_taiga\", \"Giant Tree Taiga Hills\", \"Giant Spruce Taiga Hills\", \"Giant Tree Taiga\", \"Giant Spruce Taiga\"],\r\n" +
                "        \"snowyForests\": [\"minecraft:grove\", \"minecraft:snowy_taiga\"]\r\n" +
                "    },\r\n" +
                //endregion biomeGroups
                //region itemGroups
                "    \"itemGroups\": {\r\n" +
                "        \"flowerItems\": [\"sugar\", \"dandelion\", \"poppy\", \"blue_orchid\", \"allium\", \"azure_bluet\", \"red_tulip\", \"orange_tulip\", \"white_tulip\", \"pink_tulip\", \"oxeye_daisy\", \"cornflower\", \"lily_of_the_valley\", \"lilac\", \"rose_bush\", \"peony\", \"flowering_azalea_leaves\"],\r\n" +
                "        \"grassItems\": [\"hay\", \"grass\", \"fern\", \"tall_grass\", \"large_fern\", \"bamboo\"],\r\n" +
                "        \"leafItems\": [\"oak_leaves\", \"spruce_leaves\", \"birch_leaves\", \"jungle_leaves\", \"acacia_leaves\", \"dark_oak_leaves\", \"azalea_leaves\", \"flowering_azalea_leaves\", \"lily_pad\", \"small_dripleaf\", \"big_dripleaf\"],\r\n" +
                "        \"mushroomItems\": [\"brown_mushroom\", \"red_mushroom\", \"crimson_fungus\", \"warped_fungus\"],\r\n" +
                "        \"rootItems\": [\"cave_vines\", \"vines\", \"hanging_roots\", \"glow_lichen\", \"crimson_roots\", \"warped_roots\", \"nether_wart\", \"cactus\"],\r\n" +
                "        \"seedItems\": [\"wheat_seeds\", \"melon_seeds\", \"pumpkin_seeds\", \"beetroot_seeds\", \"sweet_berries\"],\r\n" +
                "        \"vegetableItems\": [\"potato\", \"carrot\", \"beetroot\"],\r\n" +
                "        \"fruitItems\": [\"sweet_berries\", \"melon_slice\", \"apple\", \"glow_berries\"],\r\n" +
                "        \"seaweedItems\": [\"seagrass\", \"kelp\", \"tall_seagrass\"],\r\n" +
                "        \"fishItems\": [\"salmon\", \"cod\", \"tropical_fish\", \"pufferfish\"],\r\n" +
                "        \"meatItems\": [\"rabbit\", \"chicken\", \"mutton\", \"beef\", \"porkchop\", \"egg\"],\r\n" +
                "        \"scavengerItems\": [\"egg\", \"rotten_flesh\", \"spider_eye\"]\r\n" +
                "    },\r\n" +
                //endregion itemGroups
                //region itemGroupCategories
                "    \"itemGroupCategories\": {\r\n" +
                "        \"nectar\": [\"flowerItems\", \"fruitItems\"],\r\n" +
                "        \"leafyHerbivore\": [\"grassItems\", \"leafItems\", \"flowerItems\"],\r\n" +
                "        \"heartyHerbivore\": [\"vegetableItems\", \"fruitItems\", \"mushroomItems\"],\r\n" +
                "        \"herbivore\": [\"grassItems\", \"leafItems\", \"flowerItems\", \"vegetableItems\", \"fruitItems\", \"mushroomItems\"],\r\n" +
                "        \"omnivore\": [\"vegetableItems\", \"fruitItems\", \"mushroomItems\", \"meatItems\", \"scavengerItems\"],\r\n" +
                "        \"carnivore\": [\"meatItems\", \"fishItems\"],\r\n" +
                "        \"scavenger\": [\"scavengerItems\", \"vegetableItems\", \"fruitItems\", \"mushroomItems\"],\r\n" +
                "        \"piscivore\": [\"seaweedItems\", \"fishItems\"],\r\n" +
                "        \"oceanScavenger\": [\"seaweedItems\", \"scavengerItems\", \"fishItems\", \"vegetableItems\"]\r\n" +
                "    },\r\n" +
                //endregion categories
                //region spawnCategories
                "    \"spawnCategories\": {\r\n" +
                "        \"CourierBirdSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 12,\r\n" +
                "            \"spawnRandomChance\": 100,\r\n" +
                "            \"chunkFreq\": 0,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"overworld\",\r\n" +
                "            \"minSpawnGroupSize\": 2,\r\n" +
                "            \"maxSpawnGroupSize\": 4\r\n" +
                "        },\r\n" +
                "        \"DireWolfSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 10,\r\n" +
                "            \"spawnRandomChance\": 100,\r\n" +
                "            \"chunkFreq\": 0,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"overworld\",\r\n" +
                "            \"minSpawnGroupSize\": 2,\r\n" +
                "            \"maxSpawnGroupSize\": 4\r\n" +
                "        },\r\n" +
                "        \"DragonSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 100,\r\n" +
                "            \"spawnRandomChance\": 10,\r\n" +
                "            \"chunkFreq\": 3,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"subterranean\",\r\n" +
                "            \"minSpawnGroupSize\": 1,\r\n" +
                "            \"maxSpawnGroupSize\": 1,\r\n" +
                "            \"maxIn256Region\": 1\r\n" +
                "        },\r\n" +
                "        \"GriffonSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 10,\r\n" +
                "            \"spawnYCeiling\": 50000,\r\n" +
                "            \"spawnYFloor\": 100,\r\n" +
                "            \"spawnRandomChance\": 70,\r\n" +
                "            \"chunkFreq\": 0,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"overworld\",\r\n" +
                "            \"minSpawnGroupSize\": 1,\r\n" +
                "            \"maxSpawnGroupSize\": 1\r\n" +
                "        },\r\n" +
                "        \"GeckotoaSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 50,\r\n" +
                "            \"spawnYCeiling\": 50000,\r\n" +
                "            \"spawnYFloor\": 60,\r\n" +
                "            \"spawnRandomChance\": 100,\r\n" +
                "            \"chunkFreq\": 3,\r\n" +
                "            \"chunkOffset\": 1,\r\n" +
                "            \"spawnType\": \"subterranean\",\r\n" +
                "            \"minSpawnGroupSize\": 1,\r\n" +
                "            \"maxSpawnGroupSize\": 1,\r\n" +
                "            \"maxIn256Region\": 1\r\n" +
                "        },\r\n" +
                "        \"MothSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 10,\r\n" +
                "            \"spawnRandomChance\": 70,\r\n" +
                "            \"chunkFreq\": 0,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"overworld\",\r\n" +
                "            \"minSpawnGroupSize\": 1,\r\n" +
                "            \"maxSpawnGroupSize\": 1\r\n" +
                "        },\r\n" +
                "        \"ColelytraSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 10,\r\n" +
                "            \"spawnRandomChance\": 100,\r\n" +
                "            \"chunkFreq\": 0,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"overworld\",\r\n" +
                "            \"minSpawnGroupSize\": 3,\r\n" +
                "            \"maxSpawnGroupSize\": 3\r\n" +
                "        },\r\n" +
                "        \"NetherBatSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 50,\r\n" +
                "            \"spawnRandomChance\": 100,\r\n" +
                "            \"chunkFreq\": 5,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"nether\",\r\n" +
                "            \"minSpawnGroupSize\": 1,\r\n" +
                "            \"maxSpawnGroupSize\": 1,\r\n" +
                "            \"maxIn256Region\": 4\r\n" +
                "        },\r\n" +
                "        \"NudibranchSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 20,\r\n" +
                "            \"spawnRandomChance\": 100,\r\n" +
                "            \"chunkFreq\": 0,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"water\",\r\n" +
                "            \"minSpawnGroupSize\": 2,\r\n" +
                "            \"maxSpawnGroupSize\": 4\r\n" +
                "        },\r\n" +
                "        \"RidingLizardSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 1,\r\n" +
                "            \"spawnRandomChance\": 50,\r\n" +
                "            \"chunkFreq\": 5,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"overworld\",\r\n" +
                "            \"minSpawnGroupSize\": 2,\r\n" +
                "            \"maxSpawnGroupSize\": 3\r\n" +
                "        },\r\n" +
                "        \"NightmareSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 100,\r\n" +
                "            \"spawnRandomChance\": 25,\r\n" +
                "            \"chunkFreq\": 5,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"nether\",\r\n" +
                "            \"minSpawnGroupSize\": 2,\r\n" +
                "            \"maxSpawnGroupSize\": 3,\r\n" +
                "            \"maxIn256Region\": 5\r\n" +
                "        },\r\n" +
                "        \"AcenciaSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 10,\r\n" +
                "            \"spawnRandomChance\": 100,\r\n" +
                "            \"chunkFreq\": 0,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"overworld\",\r\n" +
                "            \"minSpawnGroupSize\": 2,\r\n" +
                "            \"maxSpawnGroupSize\": 3\r\n" +
                "        },\r\n" +
                "        \"ArchelonSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 1,\r\n" +
                "            \"spawnRandomChance\": 10,\r\n" +
                "            \"chunkFreq\": 5,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"water\",\r\n" +
                "            \"minSpawnGroupSize\": 1,\r\n" +
                "            \"maxSpawnGroupSize\": 1,\r\n" +
                "            \"maxIn256Region\": 2\r\n" +
                "        },\r\n" +
                "       \"FirebirdSpawnSettings\": {\r\n" +
                "            \"shouldSpawn\": true,\r\n" +
                "            \"spawnDebug\": false,\r\n" +
                "            \"spawnWeight\": 1,\r\n" +
                "            \"spawnRandomChance\": 2,\r\n" +
                "            \"spawnYCeiling\": 50000,\r\n" +
                "            \"spawnYFloor\": 60,\r\n" +
                "            \"chunkFreq\": 0,\r\n" +
                "            \"chunkOffset\": 0,\r\n" +
                "            \"spawnType\": \"village\",\r\n" +
                "            \"minSpawnGroupSize\": 1,\r\n" +
                "            \"maxSpawnGroupSize\": 1,\r\n" +
                "            \"maxIn256Region\": 1\r\n" +
                "        }\r\n" +
                "    },\r\n" +
                //endregion spawnCategories
                //region mobConfig
                "    \"mobConfig\": {\r\n" +
                "        \"ACENCIA\": {\r\n" +
                "            \"health\": 28,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 10,\r\n" +
                "            \"inventorySize\": 4,\r\n" +
                "            \"spawnCategory\" : \"AcenciaSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"snowyForests\"],\r\n" +
                "            \"diet\": \"carnivore\",\r\n" +
                "            \"tamingChance\": 10,\r\n" +
                "            \"tamingItems\": [\"mutton\",\"salmon\"],\r\n" +
                "            \"breedingItems\": [\"rabbit\", \"chicken\", \"mutton\", \"salmon\"],\r\n" +
                "            \"foodItems\": [\"meatItems\"],\r\n" +
                "            \"hostileToMobs\": [\"minecraft:rabbit\",\"minecraft:sheep\",\"minecraft:goat\",\"minecraft:chicken\"],\r\n" +
                "            \"playerHostile\": false,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": true,\r\n" +
                "            \"loudness\": 100\r\n" +
                "        },\r\n" +
                "        \"ARCHELON\": {\r\n" +
                "            \"health\": 60,\r\n" +
                "            \"speed\": 0.14999998807907104,\r\n" +
                "            \"attack\": 6,\r\n" +
                "            \"inventorySize\": 10,\r\n" +
                "            \"spawnCategory\" : \"ArchelonSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"minecraft:deep_lukewarm_ocean\"],\r\n" +
                "            \"diet\": \"omnivore\",\r\n" +
                "            \"tamingChance\": 10,\r\n" +
                "            \"tamingItems\": [\"cod\",\"salmon\"],\r\n" +
                "            \"breedingItems\": [\"cod\",\"salmon\"],\r\n" +
                "            \"foodItems\": [\"piscivore\"],\r\n" +
                "            \"hostileToMobs\": [\"minecraft:salmon\"],\r\n" +
                "            \"playerHostile\": false,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": false,\r\n" +
                "            \"loudness\": 75\r\n" +
                "        },\r\n" +
                "        \"COURIER_BIRD\": {\r\n" +
                "            \"health\": 20,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 4,\r\n" +
                "            \"inventorySize\": 3,\r\n" +
                "            \"spawnCategory\" : \"CourierBirdSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"jungles\"],\r\n" +
                "            \"diet\": \"herbivore\",\r\n" +
                "            \"tamingChance\": 10,\r\n" +
                "            \"tamingItems\": [\"sweet_berries\"],\r\n" +
                "            \"foodItems\": [\"fruitItems\"],\r\n" +
                "            \"breedingItems\": [\"sweet_berries\", \"melon_slice\"],\r\n" +
                "            \"hostileToMobs\": [],\r\n" +
                "            \"playerHostile\": false,\r\n" +
                "            \"fleeFromPlayer\": true,\r\n" +
                "            \"battleWithOwner\": true,\r\n" +
                "            \"loudness\": 100\r\n" +
                "        },\r\n" +
                "        \"DIREWOLF\": {\r\n" +
                "            \"health\": 30,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 7,\r\n" +
                "            \"inventorySize\": 4,\r\n" +
                "            \"spawnCategory\" : \"DireWolfSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"oldForests\"],\r\n" +
                "            \"diet\": \"carnivore\",\r\n" +
                "            \"tamingChance\": 10,\r\n" +
                "            \"tamingItems\": [\"bone\"],\r\n" +
                "            \"breedingItems\": [\"rabbit\",\"chicken\",\"mutton\",\"beef\",\"porkchop\"],\r\n" +
                "            \"foodItems\": [\"meatItems\"],\r\n" +
                "            \"hostileToMobs\": [\"minecraft:sheep\",\"minecraft:skeleton\"],\r\n" +
                "            \"playerHostile\": false,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": true,\r\n" +
                "            \"loudness\": 100\r\n" +
                "        },\r\n" +
                "        \"DRAGON\": {\r\n" +
                "            \"health\": 40,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 10,\r\n" +
                "            \"inventorySize\": 9,\r\n" +
                "            \"spawnCategory\" : \"DragonSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"All Overworld\"],\r\n" +
                "            \"diet\": \"carnivore\",\r\n" +
                "            \"tamingChance\": 5,\r\n" +
                "            \"tamingItems\": [\"gold_ingot\",\"diamond\",\"emerald\"],\r\n" +
                "            \"foodItems\": [\"meatItems\"],\r\n" +
                "            \"breedingItems\": [\"golden_carrot\",\"golden_apple\",\"glistering_melon_slice\"],\r\n" +
                "            \"hostileToMobs\": [],\r\n" +
                "            \"playerHostile\": true,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": true,\r\n" +
                "            \"loudness\": 100,\r\n" +
                "            \"specialAbilitiesEnabled\": true\r\n" +
                "        },\r\n" +
                "        \"GRIFFON\": {\r\n" +
                "            \"health\": 35,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 7,\r\n" +
                "            \"inventorySize\": 4,\r\n" +
                "            \"spawnCategory\" : \"GriffonSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"minecraft:windswept_gravelly_hills\",\"minecraft:windswept_forest\",\"minecraft:snowy_slopes\",\"minecraft:jagged_peaks\",\"minecraft:windswept_hills\"],\r\n" +
                "            \"diet\": \"carnivore\",\r\n" +
                "            \"tamingChance\": 10,\r\n" +
                "            \"tamingItems\": [\"rabbit\",\"mutton\"],\r\n" +
                "            \"breedingItems\": [\"rabbit\",\"mutton\"],\r\n" +
                "            \"foodItems\": [\"meatItems\"],\r\n" +
                "            \"hostileToMobs\": [\"minecraft:sheep\",\"minecraft:rabbit\"],\r\n" +
                "            \"playerHostile\": false,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": true,\r\n" +
                "            \"loudness\": 50\r\n" +
                "        },\r\n" +
                "        \"GECKOTOA\": {\r\n" +
                "            \"health\": 35,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 4,\r\n" +
                "            \"inventorySize\": 9,\r\n" +
                "            \"spawnCategory\" : \"GeckotoaSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"All Overworld\"],\r\n" +
                "            \"diet\": \"omnivore\",\r\n" +
                "            \"tamingChance\": 10,\r\n" +
                "            \"tamingItems\": [\"melon\",\"pumpkin\",\"hay_block\"],\r\n" +
                "            \"foodItems\": [\"heartyHerbivore\"],\r\n" +
                "            \"breedingItems\": [\"melon\",\"pumpkin\",\"hay_block\"],\r\n" +
                "            \"hostileToMobs\": [],\r\n" +
                "            \"playerHostile\": false,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": false,\r\n" +
                "            \"loudness\": 50,\r\n" +
                "            \"specialAbilitiesEnabled\": true\r\n" +
                "        },\r\n" +
                "        \"MOTH\": {\r\n" +
                "            \"health\": 10,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 2,\r\n" +
                "            \"inventorySize\": 2,\r\n" +
                "            \"spawnCategory\" : \"MothSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"Dark Forest Hills\",\"Dark Forest\"],\r\n" +
                "            \"diet\": \"herbivore\",\r\n" +
                "            \"tamingChance\": 10,\r\n" +
                "            \"seekingBlocks\": [\"minecraft:torch\", \"minecraft:redstone_torch\", \"minecraft:soul_torch\"],\r\n" +
                "            \"tamingItems\": [\"flowerItems\"],\r\n" +
                "            \"breedingItems\": [\"sugar\",\"melon_slice\",\"glistering_melon_slice\"],\r\n" +
                "            \"foodItems\": [\"nectar\"],\r\n" +
                "            \"hostileToMobs\": [],\r\n" +
                "            \"playerHostile\": false,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": false,\r\n" +
                "            \"loudness\": 100\r\n" +
                "        },\r\n" +
                "        \"COLELYTRA\": {\r\n" +
                "            \"health\": 14,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 2,\r\n" +
                "            \"inventorySize\": 5,\r\n" +
                "            \"spawnCategory\" : \"ColelytraSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"minecraft:mushroom_fields\"],\r\n" +
                "            \"diet\": \"herbivore\",\r\n" +
                "            \"tamingChance\": 10,\r\n" +
                "            \"tamingItems\": [\"flowerItems\",\"mushroomItems\"],\r\n" +
                "            \"breedingItems\": [\"mushroomItems\"],\r\n" +
                "            \"foodItems\": [\"flowerItems\",\"mushroomItems\"],\r\n" +
                "            \"hostileToMobs\": [],\r\n" +
                "            \"playerHostile\": false,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": false,\r\n" +
                "            \"loudness\": 100\r\n" +
                "        },\r\n" +
                "        \"NETHER_BAT\": {\r\n" +
                "            \"health\": 25,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 4,\r\n" +
                "            \"inventorySize\": 3,\r\n" +
                "            \"spawnCategory\" : \"NetherBatSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"Crimson Forest\",\"Warped Forest\"],\r\n" +
                "            \"diet\": \"omnivore\",\r\n" +
                "            \"tamingChance\": 10,\r\n" +
                "            \"tamingItems\": [\"porkchop\"],\r\n" +
                "            \"breedingItems\": [\"porkchop\",\"apple\",\"rotten_flesh\"],\r\n" +
                "            \"foodItems\": [\"scavenger\"],\r\n" +
                "            \"hostileToMobs\": [],\r\n" +
                "            \"playerHostile\": true,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": true,\r\n" +
                "            \"loudness\": 100\r\n" +
                "        },\r\n" +
                "        \"NUDIBRANCH\": {\r\n" +
                "            \"health\": 25,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 3,\r\n" +
                "            \"inventorySize\": 3,\r\n" +
                "            \"spawnCategory\" : \"NudibranchSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"Warm Ocean\"],\r\n" +
                "            \"spawnBlocks\": [\"minecraft:brain_coral_block\",\"minecraft:bubble_coral_block\",\"minecraft:fire_coral_block\",\"minecraft:horn_coral_block\",\"minecraft:tube_coral_block\"],\r\n" +
                "            \"diet\": \"herbivore\",\r\n" +
                "            \"tamingChance\": 10,\r\n" +
                "            \"tamingItems\": [\"seagrass\"],\r\n" +
                "            \"foodItems\": [\"seaweedItems\"],\r\n" +
                "            \"breedingItems\": [\"kelp\"],\r\n" +
                "            \"hostileToMobs\": [],\r\n" +
                "            \"playerHostile\": false,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": false,\r\n" +
                "            \"loudness\": 100,\r\n" +
                "            \"specialAbilitiesEnabled\": true\r\n" +
                "        },\r\n" +
                "        \"RIDING_LIZARD\": {\r\n" +
                "            \"health\": 20,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 3,\r\n" +
                "            \"inventorySize\": 2,\r\n" +
                "            \"spawnCategory\" : \"RidingLizardSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"Desert\"],\r\n" +
                "            \"diet\": \"carnivore\",\r\n" +
                "            \"tamingChance\": 10,\r\n" +
                "            \"tamingItems\": [\"rabbit\", \"chicken\"],\r\n" +
                "            \"breedingItems\": [\"rabbit\", \"chicken\", \"pumpkin\", \"rotten_flesh\"],\r\n" +
                "            \"foodItems\": [\"scavenger\"],\r\n" +
                "            \"hostileToMobs\": [\"minecraft:rabbit\",\"minecraft:chicken\"],\r\n" +
                "            \"playerHostile\": true,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": true,\r\n" +
                "            \"loudness\": 100\r\n" +
                "        },\r\n" +
                "        \"FIREBIRD\": {\r\n" +
                "            \"health\": 20,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 3,\r\n" +
                "            \"inventorySize\": 3,\r\n" +
                "            \"spawnCategory\" : \"FirebirdSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"all overworld\"],\r\n" +
                "            \"diet\": \"herbivore\",\r\n" +
                "            \"tamingChance\": 10,\r\n" +
                "            \"tamingItems\": [\"golden_apple\"],\r\n" +
                "            \"breedingItems\": [\"golden_apple\"],\r\n" +
                "            \"foodItems\": [\"golden_apple\"],\r\n" +
                "            \"hostileToMobs\": [],\r\n" +
                "            \"playerHostile\": false,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": true,\r\n" +
                "            \"loudness\": 100\r\n" +
                "        },\r\n" +
                "        \"NIGHTMARE\": {\r\n" +
                "            \"health\": 35,\r\n" +
                "            \"speed\": 0.44999998807907104,\r\n" +
                "            \"attack\": 5,\r\n" +
                "            \"inventorySize\": 4,\r\n" +
                "            \"spawnCategory\" : \"NightmareSpawnSettings\",\r\n" +
                "            \"spawnBiomes\": [\"minecraft:basalt_deltas\", \"minecraft:soul_sand_valley\"],\r\n" +
                "            \"diet\": \"omnivore\",\r\n" +
                "            \"tamingChance\": 3,\r\n" +
                "            \"tamingItems\": [\"bone\", \"coal\", \"charcoal\"],\r\n" +
                "            \"breedingItems\": [\"blaze_rod\",\"fire_charge\"],\r\n" +
                "            \"hostileToMobs\":  [\"minecraft:skeleton\",\"minecraft:wither_skeleton\"],\r\n" +
                "            \"foodItems\": [\"mushroomItems\",\"rootItems\",\"bone\", \"coal\", \"charcoal\",\"blaze_rod\",\"fire_charge\"],\r\n" +
                "            \"playerHostile\": true,\r\n" +
                "            \"fleeFromPlayer\": false,\r\n" +
                "            \"battleWithOwner\": true,\r\n" +
                "            \"loudness\": 100\r\n" +
                "        }\r\n" +
                "    }\r\n" +
                "}");
//endregion mobConfig
            myWriter.close();
    }


    /**
     * Replaces the settings file with newJson, pretty-printed by Gson. The object is turned into
     * its compact string and parsed back into a JsonElement before printing. The result is the
     * same tree in the same member order, so only the formatting changes. The old contents are
     * lost once the writer opens, so if anything after that throws, the file is left empty or
     * partly written.
     */
    protected static void createMergedSettings(JsonObject newJson) throws IOException {
        // Opening the writer truncates the existing file at once, before any JSON has been
        // produced from newJson.
        FileWriter myWriter = new FileWriter(FabricLoader.getInstance().getConfigDir() + File.separator + configFileName);
        // Pretty printing indents by two spaces and ends lines with a newline, not the CRLF that
        // createDefaultSettings writes. A file rewritten here therefore has different line endings
        // from a freshly created default file.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        JsonParser jsonParser = new JsonParser();
        // Round trip through toString and parse: Gson's JsonObject keeps insertion order, so keys
        // come back in the same order they had in newJson.
        JsonElement jsonElement = jsonParser.parse(newJson.toString());
        // With serializeNulls left at its default of off, a member whose value is JsonNull is left
        // out of the printed text, so the rewritten file can have fewer keys than newJson.
        String prettyJson = gson.toJson(jsonElement);
        // Writes the whole text in one call. Nothing is appended afterwards, so the file ends
        // without a trailing newline.
        myWriter.write(prettyJson);
        // Closing flushes the buffered characters. The file is not guaranteed to hold the new text
        // until this call completes.
        myWriter.close();
    }
    /**
     * Copies the current settings file line by line to a sibling file named configFileName
     * followed by .backup_version, the given number and .json. With configVersion 11, that gives
     * MythicMountsConfig.json.backup_version11.json. An existing backup with the same number is
     * overwritten. This method only makes the copy and leaves the live file unchanged, even though
     * the message it prints also mentions regenerating.
     */
    protected static void createBackupSettingsFile(int configVersion) throws IOException {
        // Printed before either file is opened, so it appears even if the copy then fails.
        System.out.println("Current config file is outdated. Created backup and regenerated new config for MythicMounts mod.");
        // The backup writer is opened before the live file is read. If the live file is missing,
        // the FileReader below throws FileNotFoundException after this writer has already created
        // an empty backup file.
        FileWriter myWriter = new FileWriter(FabricLoader.getInstance().getConfigDir() + File.separator + configFileName+".backup_version"+configVersion+".json");
        // Reads with the JVM's default charset, like the other readers in this class. It must open
        // the same path that createDefaultSettings and createMergedSettings write.
        BufferedReader br = new BufferedReader(new FileReader(FabricLoader.getInstance().getConfigDir() + File.separator + configFileName));
        // lines() splits on \n, \r or \r\n and drops the terminators. toArray collects every line
        // into memory before any of them is written.
        for (Object s : br.lines().toArray()) {
            // Each line is rejoined with the platform line separator. A CRLF file copied on a
            // system that uses \n therefore comes out with \n endings. The text of each line is
            // unchanged, and a final separator is added even if the source had none.
            myWriter.write(s + System.lineSeparator());
        }
        // Closing flushes the backup. The writer is closed before the reader, and both are closed
        // only when the copy loop finished without an exception.
        myWriter.close();
        // Releases the reader on the live settings file once all its lines have been copied.
        br.close();
    }

    //get resource file stream from within jar
    private static InputStream getFileFromResourceAsStream(String fileName) {

        // The class loader that loaded the class
        ClassLoader classLoader = MythicMounts.class.getClassLoader();
        // Looks up fileName through the class loader that loaded MythicMounts, so the name is a
        // resource path relative to the classpath root, such as a file packed in the mod jar,
        // written without a leading slash. The caller owns the returned stream and has to close
        // it. A name that resolves to nothing makes getResourceAsStream return null, which is
        // turned into the exception below.
        InputStream inputStream = classLoader.getResourceAsStream(fileName);

        // the stream holding the file content
        if (inputStream == null) {
            // Unchecked, so callers are not forced to catch it. The message includes the requested
            // name, so the lookup that failed can be identified from the stack trace.
            throw new IllegalArgumentException("file not found! " + fileName);
        } else {
            // A non-null stream is returned unread, positioned at the start of the resource.
            return inputStream;
        }

    }


}

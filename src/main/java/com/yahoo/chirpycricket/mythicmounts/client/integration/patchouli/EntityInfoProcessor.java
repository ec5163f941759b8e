/*
 * Patchouli component processor that fills an entity info page with server-synced lists. setup
 * records the page's entity_id and page_title variables. process returns the title as is, and for
 * entity_id it picks the SyncedData map matching the page title and formats that entity's lines as
 * a Patchouli bullet list. SyncedData is initialized lazily from either method whenever its biome
 * map is still null.
 */
package com.yahoo.chirpycricket.mythicmounts.client.integration.patchouli;

import com.yahoo.chirpycricket.mythicmounts.MythicMounts;
import com.yahoo.chirpycricket.mythicmounts.SyncedData;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.class_1937;

import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

public class EntityInfoProcessor implements IComponentProcessor {

    String entityId = "";
    String title = "";

    @Override
    public void setup(class_1937 level, IVariableProvider variables) {
        if (SyncedData.loadedBiomes == null) {
            SyncedData.init();
        }

        this.entityId = variables.get("entity_id").asString();
        this.title = variables.get("page_title").asString();

    }

    @Override
    public IVariable process(class_1937 level, String key) {

        if (SyncedData.loadedBiomes == null) {
            SyncedData.init();
        }

        if (key.equals("page_title")) {
            return IVariable.wrap(title);
        }

        if (key.equals("entity_id")) {

            // Only these five exact titles produce content; any other title, and any key other
            // than page_title and entity_id, falls through to null.
            if (title.equals("Habitats")) {

                return IVariable.wrap(getPageContent(SyncedData.loadedBiomes));

            } else if (title.equals("Food")) {

                return IVariable.wrap(getPageContent(SyncedData.loadedFoods));

            } else if (title.equals("Breeding Items")) {

                return IVariable.wrap(getPageContent(SyncedData.loadedBreedingItems));

            } else if (title.equals("Taming Items")) {

                return IVariable.wrap(getPageContent(SyncedData.loadedTamingItems));

            } else if (title.equals("Base Stats")) {

                return IVariable.wrap(getPageContent(SyncedData.loadedStats));

            }
        }

        return null;
    }

    /**
     * Finds the registry entry whose mod-id-prefixed path equals entityId and adds one $(li) item
     * per stored line after a leading $(br). If no entry matches, the map is null, or the entity
     * has no list or an empty one, only the leading break remains and a hint text is returned
     * instead.
     */
    public String getPageContent(HashMap<Entities.EntityKey, ArrayList<String>> lines) {
        String listStr = "$(br)";

        for (Entities.EntityMapEntry entry : Entities.entityMap.values()) {
            if ((MythicMounts.ModID + ":" + entry.path).equals(entityId) && lines != null && lines.get(entry.key) != null)  {
                for (String str : lines.get(entry.key)) {
                    listStr += "$(li)" + str;
                }
            }
        }
        if ("$(br)".equals(listStr))
            listStr = "$(br2)No data found, try relogging or $(o)/reload $()to refresh the page.";
        return listStr;
    }
}

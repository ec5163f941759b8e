/*
 * Checks the text the guide book's entity-info processor builds from lists the server sends. Once
 * a player has joined, pages list habitats, food, stats, and taming and breeding items in
 * Patchouli's list markup. Before that, or for an unprefixed id or an empty list, a habitat page
 * shows a fallback, and a title that does not match exactly gives null. start clears SyncedData's
 * three loaded lists so nothing carries over between tests.
 */
package com.yahoo.chirpycricket.mythicmounts;

import static org.junit.jupiter.api.Assertions.*;

import com.yahoo.chirpycricket.mythicmounts.client.integration.patchouli.EntityInfoProcessor;

import java.nio.file.Path;
import java.util.Map;

import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuideBookTest {
    /**
     * The fallback text the processor gives when no list is available for a page.
     */
    static final String NO_DATA = "$(br2)No data found, try relogging or $(o)/reload $()to refresh the page.";

    @TempDir
    Path dir;

    @BeforeEach
    void start() {
        TestGame.start(dir);
        SyncedData.loadedBiomes = null;
        SyncedData.loadedFoods = null;
        SyncedData.loadedStats = null;
    }

    // Builds a page as Patchouli does for a book page with these variables
    static String page(String entityId, String title) {
        // Map.of rejects null values, so both arguments must be non-null.
        Map<String, String> variables = Map.of("entity_id", entityId, "page_title", title);
        EntityInfoProcessor processor = new EntityInfoProcessor();
        processor.setup(TestGame.clientWorld, new IVariableProvider() {
            public IVariable get(String key) { return IVariable.wrap(variables.get(key)); }
            public boolean has(String key) { return variables.containsKey(key); }
        });
        // Only entity_id is processed. The processor still reads page_title through the provider,
        // since the same id gives different lists per title.
        IVariable text = processor.process(TestGame.clientWorld, "entity_id");
        // Null means the processor produced no text for this title.
        return text == null ? null : text.asString();
    }

    @Test
    void pagesShowTheListsTheServerSent() {
        // The pages are read right after join, so the server's lists must already be loaded by
        // then.
        TestGame.join();
        assertEquals("$(br)$(li)minecraft:jungle$(li)minecraft:sparse_jungle$(li)minecraft:bamboo_jungle", page("mythicmounts:courier_bird", "Habitats"));
        assertEquals("$(br)$(li)all overworld (villages)", page("mythicmounts:firebird", "Habitats"));
        String food = page("mythicmounts:moth", "Food");
        // Only both ends of the long food list are checked.
        assertTrue(food.startsWith("$(br)$(li)sugar$(li)dandelion") && food.endsWith("$(li)apple$(li)glow_berries"), food);
        assertEquals("$(br)$(li)Health: 40$(li)Speed: 0.45$(li)Attack: 10$(li)Inventory Size: 9", page("mythicmounts:dragon", "Base Stats"));
        assertEquals("$(br)$(li)gold_ingot$(li)diamond$(li)emerald", page("mythicmounts:dragon", "Taming Items"));
        assertEquals("$(br)$(li)golden_carrot$(li)golden_apple$(li)glistering_melon_slice", page("mythicmounts:dragon", "Breeding Items"));
    }

    @Test
    void missingOrEmptyListsShowTheFallbackAndOtherTitlesNothing() {
        // Before any join no data is loaded, so even a valid id gives the fallback.
        assertEquals(NO_DATA, page("mythicmounts:dragon", "Habitats"));
        TestGame.join();
        // An id without the mythicmounts namespace is not matched, even with data present.
        assertEquals(NO_DATA, page("dragon", "Habitats"));
        // Emptying the loaded dragon list shows an empty list is handled like a missing one.
        SyncedData.loadedBiomes.get(com.yahoo.chirpycricket.mythicmounts.registery.Entities.EntityKey.DRAGON).clear();
        assertEquals(NO_DATA, page("mythicmounts:dragon", "Habitats"));
        // Title matching is case-sensitive: a lower-case title gives null, not the fallback.
        assertNull(page("mythicmounts:dragon", "habitats"));
    }
}

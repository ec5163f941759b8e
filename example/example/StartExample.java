// Stand-in for the part that Fabric Loader, the game and Patchouli play at start: not part of the mod.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yahoo.chirpycricket.mythicmounts.client.integration.patchouli.EntityInfoProcessor;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

/**
 * Usage: StartExample CONFIG_DIR. Runs the mod's entrypoints from fabric.mod.json, lets the client's player
 * join, then builds every guide book page with EntityInfoProcessor and prints it.
 */
public class StartExample {

    public static void main(String[] args) throws Exception {
        // Set before any entrypoint is created, so whatever they read from the config directory
        // comes from args[0], or from "config" when no argument is given.
        FabricLoader.getInstance().setConfigDir(Path.of(args.length > 0 ? args[0] : "config"));
        JsonObject entrypoints = read("fabric.mod.json").getAsJsonObject("entrypoints");
        // All "main" entrypoints run before any "client" one; each class needs a no-argument
        // constructor and the matching interface, or the cast or reflective call throws and ends
        // the run.
        for (JsonElement name : entrypoints.getAsJsonArray("main"))
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client"))
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();

        // The worlds and players are built only after the initializers have run; the world taken
        // from the client player is what the processor receives for every page below.
        class_310 client = class_310.method_1551();
        MinecraftServer server = new MinecraftServer();
        server.players.add(new class_3222(new class_1937(false)));
        client.server = server;
        client.field_1724 = new class_746(new class_1937(true));

        String entries = "assets/mythicmounts/patchouli_books/guide/en_us/entries";
        // Lists the entries folder through a File, so this only works when that folder resolves to
        // a file: URI on disk; File(URI) rejects other schemes.
        String[] files = new File(StartExample.class.getClassLoader().getResource(entries).toURI()).list();
        // File.list promises no order, so sorting keeps the printed order the same between runs.
        Arrays.sort(files);
        for (String file : files) {
            JsonObject entry = read(entries + "/" + file);
            System.out.println("== " + entry.get("name").getAsString());
            for (JsonElement page : entry.getAsJsonArray("pages")) {
                JsonObject variables = page.getAsJsonObject();
                // Serves the page's JSON object as the processor's variables; get expects a key
                // for which has reports true and whose value is a string.
                IVariableProvider provider = new IVariableProvider() {
                    public IVariable get(String key) { return IVariable.wrap(variables.get(key).getAsString()); }
                    public boolean has(String key) { return variables.has(key); }
                };
                EntityInfoProcessor processor = new EntityInfoProcessor();
                processor.setup(client.field_1724.method_37908(), provider);
                System.out.println(processor.process(client.field_1724.method_37908(), "page_title").asString() + ": " + processor.process(client.field_1724.method_37908(), "entity_id").asString());
            }
        }
    }

    /**
     * Reads a classpath resource as UTF-8 JSON and requires its top level to be an object; the
     * reader is closed even when parsing fails.
     */
    private static JsonObject read(String resource) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(StartExample.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}

// Stand-in for Fabric Loader's FabricLoader: the config folder, ./config unless a launcher or test sets it.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path configDir = Paths.get("config");

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        try {
            Files.createDirectories(configDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return configDir;
    }

    public void setConfigDir(Path configDir) {
        this.configDir = configDir;
    }
}

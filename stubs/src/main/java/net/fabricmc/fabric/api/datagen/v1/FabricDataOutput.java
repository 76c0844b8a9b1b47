// Stand-in for the fabric API data output: one mod's folder of generated files.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.GsonBuilder;
import java.io.*;
import java.nio.file.*;

public class FabricDataOutput {
    private final String modId;
    private final Path outputFolder;

    public FabricDataOutput(String modId, Path outputFolder) {
        this.modId = modId;
        this.outputFolder = outputFolder;
    }

    public String getModId() { return modId; }

    /**
     * Writes straight to disk with no output cache, unlike the real data generator.
     */
    public void writeJson(String path, Object json) {
        try {
            Path file = outputFolder.resolve(path);
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

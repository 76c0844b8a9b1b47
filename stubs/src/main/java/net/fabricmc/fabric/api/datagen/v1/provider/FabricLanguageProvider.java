// Stand-in for the fabric API language provider: writes the mod's en_us lang file.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.*;

public abstract class FabricLanguageProvider implements Runnable {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
        this.registryLookup = registryLookup;
    }

    public abstract void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder);

    public void run() {
        Map<String, String> entries = new TreeMap<>();
        // A repeated key silently overwrites here; the fabric API's builder throws on it.
        generateTranslations(registryLookup.join(), entries::put);
        output.writeJson("assets/" + output.getModId() + "/lang/en_us.json", entries);
    }

    public interface TranslationBuilder {
        void add(String key, String value);

        default void add(class_1792 item, String value) { add(item.method_7876(), value); }
    }
}

// Stand-in for the fabric API data generator: runs each mod's data generation entrypoints and their providers.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.loader.Knot;
import net.minecraft.class_7225;

public class FabricDataGenerator {
    private final FabricDataOutput output;
    private final List<Runnable> providers = new ArrayList<>();

    private FabricDataGenerator(FabricDataOutput output) { this.output = output; }

    public static void run(Path outputFolder) throws ReflectiveOperationException {
        for (var entrypoint : Knot.entrypoints("fabric-datagen")) {
            var generator = new FabricDataGenerator(new FabricDataOutput(entrypoint.getKey(), outputFolder));
            ((DataGeneratorEntrypoint) entrypoint.getValue()).onInitializeDataGenerator(generator);
            // These run as plain Runnables right after each entrypoint. Fabric providers are
            // DataProviders that return futures.
            generator.providers.forEach(Runnable::run);
        }
    }

    public Pack createPack() { return new Pack(); }

    public class Pack {
        public <T extends Runnable> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        /**
         * The registry lookup completes with null here, while Fabric supplies the built
         * registries.
         */
        public <T extends Runnable> T addProvider(RegistryDependentFactory<T> factory) { return addProvider(output -> factory.create(output, CompletableFuture.completedFuture(null))); }

        public interface Factory<T extends Runnable> { T create(FabricDataOutput output); }
        public interface RegistryDependentFactory<T extends Runnable> { T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup); }
    }
}

// Stand-in for the fabric API model provider: writes block states and models as JSON.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.*;

public abstract class FabricModelProvider implements Runnable {
    private final FabricDataOutput output;

    protected FabricModelProvider(FabricDataOutput output) { this.output = output; }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    /**
     * Runs synchronously with no cache, unlike Fabric's provider, which returns a future.
     */
    public void run() {
        BiConsumer<class_2960, Object> models = (id, json) -> output.writeJson("assets/" + id.namespace() + "/models/" + id.path() + ".json", json);
        generateBlockStateModels(new class_4910((id, json) -> output.writeJson("assets/" + id.namespace() + "/blockstates/" + id.path() + ".json", json), models));
        generateItemModels(new class_4915(models));
    }
}

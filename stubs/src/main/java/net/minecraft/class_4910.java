// Stand-in for the game's block state model generator.
package net.minecraft;

import java.util.Map;
import java.util.function.BiConsumer;

public class class_4910 {
    private final BiConsumer<class_2960, Object> blockStateOutput, modelOutput;

    public class_4910(BiConsumer<class_2960, Object> blockStateOutput, BiConsumer<class_2960, Object> modelOutput) {
        this.blockStateOutput = blockStateOutput;
        this.modelOutput = modelOutput;
    }

    // One state whose model only names a particle texture, taken from the item.
    public void method_25542(class_2248 block, class_1792 particle) {
        class_2960 id = class_7923.field_41175.getId(block);
        class_2960 model = class_2960.method_60655(id.namespace(), "block/" + id.path());
        blockStateOutput.accept(id, Map.of("variants", Map.of("", Map.of("model", model.toString()))));
        modelOutput.accept(model, Map.of("textures", Map.of("particle", class_4941.method_25840(particle).toString())));
    }
}

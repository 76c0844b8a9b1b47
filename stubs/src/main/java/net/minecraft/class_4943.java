// Stand-in for the game's model template.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;

public class class_4943 {
    public static final class_4943 field_22938 = new class_4943("minecraft:item/generated");
    private final String parent;

    private class_4943(String parent) { this.parent = parent; }

    /**
     * Passes a plain map where the game passes JSON.
     */
    public class_2960 method_25852(class_2960 id, class_4944 textures, BiConsumer<class_2960, Object> output) {
        output.accept(id, new TreeMap<>(Map.of("parent", parent, "textures", textures.textures)));
        return id;
    }
}

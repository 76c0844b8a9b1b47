// Stand-in for the game's item model generator.
package net.minecraft;

import java.util.function.BiConsumer;

public class class_4915 {
    public final BiConsumer<class_2960, Object> field_22844;

    public class_4915(BiConsumer<class_2960, Object> modelOutput) { field_22844 = modelOutput; }
}

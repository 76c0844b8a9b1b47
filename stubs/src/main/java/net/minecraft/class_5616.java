// Stand-in for the game's block entity renderer registry.
package net.minecraft;

import java.util.*;

@SuppressWarnings("unchecked")
public class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> PROVIDERS = new HashMap<>();

    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> provider) { PROVIDERS.put(type, provider); }

    public static <T extends class_2586> class_827<T> create(class_2591<T> type, class_5614.class_5615 context) { return ((class_5614<T>) PROVIDERS.get(type)).create(context); }
}

// Stand-in for the game's item stack: an item, a count and data components.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

@SuppressWarnings("unchecked")
public class class_1799 {
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item, int count) { this(item, count, new HashMap<>()); }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public int getCount() { return count; }

    /**
     * A zero-count stack still matches its item here, while the game treats an empty stack as air.
     */
    public boolean method_31574(class_1792 item) { return this.item == item; }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new class_1799(item, taken, new HashMap<>(components));
    }

    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value == null ? fallback : value;
    }

    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }

    public <T> T method_57381(class_9331<? extends T> type) { return (T) components.remove(type); }

    public class_2487 method_57358(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        tag.method_10566("id", item);
        tag.method_10566("count", count);
        tag.method_10566("components", new HashMap<>(components));
        return tag;
    }

    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 tag) { return new class_1799((class_1792) tag.get("id"), (int) tag.get("count"), new HashMap<>((Map<class_9331<?>, Object>) tag.get("components"))); }

    /**
     * Only the name line is built before the callback; the game adds further lines.
     */
    public List<class_2561> getTooltipLines() {
        List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43471(item.method_7876())));
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, null, null, lines);
        return lines;
    }
}

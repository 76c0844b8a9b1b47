// Stand-in for the game's block state: a block and its property values.
package net.minecraft;

import java.util.*;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public boolean method_27852(class_2248 block) { return this.block == block; }

    public boolean method_45474() { return block == class_2246.field_10124; }

    public class_2498 method_26231() { return block.properties.sound; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }

    /**
     * Accepts any property and builds a fresh state; the game reuses shared states and rejects
     * unknown ones.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        var copy = new HashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, copy);
    }

    public class_2248 method_26204() { return block; }
}

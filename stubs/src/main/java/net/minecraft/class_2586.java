// Stand-in for the game's block entity.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;
    private final class_2680 state;
    protected class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos;
        this.state = state;
    }

    public class_2591<?> getType() { return type; }

    public class_2338 method_11016() { return pos; }

    public class_2680 method_11010() { return state; }

    /**
     * Empty here; the game marks the chunk for saving and updates neighbours.
     */
    public void method_5431() {}

    public class_1937 method_10997() { return field_11863; }

    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {}

    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {}

    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }

    public class_2596<class_2602> method_38235() { return null; }

    public final class_2487 saveWithoutMetadata(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        method_11007(tag, registries);
        return tag;
    }

    public final void loadWithComponents(class_2487 tag, class_7225.class_7874 registries) { method_11014(tag, registries); }
}

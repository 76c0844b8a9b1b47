// Stand-in for the game's client-side level.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_5271 data;

    public class_638(class_5271 data) {
        // Anchors never work here, whatever the dimension.
        super(false);
        this.data = data;
    }

    public class_5271 method_8401() { return data; }

    public static class class_5271 implements class_5217 {
        private final boolean hardcore;

        public class_5271(boolean hardcore) { this.hardcore = hardcore; }

        public boolean method_152() { return hardcore; }
    }
}

// Stand-in for the game's item.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 properties) {}

    public class_1799 method_7854() { return new class_1799(this, 1); }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.getId(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public static class class_1793 {
        /**
         * Settings are dropped here; the game keeps them.
         */
        public class_1793 method_7894(class_1814 rarity) { return this; }

        public class_1793 method_7889(int maxStackSize) { return this; }

        public class_1793 method_24359() { return this; }
    }
}

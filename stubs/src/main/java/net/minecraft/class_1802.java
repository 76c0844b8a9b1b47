// Stand-in for the game's item list.
package net.minecraft;

/**
 * Registers only three items, unlike the game.
 */
public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_27063 = register("amethyst_shard");
    public static final class_1792 field_38746 = register("echo_shard");

    private static class_1792 register(String path) { return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792(new class_1792.class_1793())); }
}

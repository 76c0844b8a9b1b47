// Stand-in for the game's sound list; each sound is named by its field.
package net.minecraft;

public class class_3417 {
    public static final class_2960 field_14931 = class_2960.method_60655("minecraft", "field_14931");
    public static final class_2960 field_37357 = class_2960.method_60655("minecraft", "field_37357");
    public static final class_2960 field_19167 = class_2960.method_60655("minecraft", "field_19167");
    public static final class_6880<class_2960> field_23117 = new class_6880<>(class_2960.method_60655("minecraft", "field_23117"));
}

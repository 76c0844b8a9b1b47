// Stand-in for the game's particle list; each particle is named by its field.
package net.minecraft;

public class class_2398 {
    public static final class_2960 field_38002 = class_2960.method_60655("minecraft", "field_38002");
    public static final class_2960 field_38908 = class_2960.method_60655("minecraft", "field_38908");
}

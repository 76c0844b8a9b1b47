// Stand-in for the game's game event list.
package net.minecraft;

public class class_5712 {
    public static final class_2960 field_37676 = class_2960.method_60655("minecraft", "field_37676");
}

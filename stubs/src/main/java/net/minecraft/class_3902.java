// Stand-in for the game's unit value and its codec.
package net.minecraft;

public enum class_3902 {
    field_17274;
    public static final Object field_51563 = new Object();
}

// Stand-in for the game's extra codecs.
package net.minecraft;

public class class_5699 {
    public static final Object field_33441 = new Object();
}

// Stand-in for the game's stream codec.
package net.minecraft;

public class class_9139<B, V> {
    public static <B, V> class_9139<B, V> method_56431(V value) { return new class_9139<>(); }
}

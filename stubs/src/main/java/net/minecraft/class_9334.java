// Stand-in for the game's data component list.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9296> field_49617 = new class_9331<>();
}

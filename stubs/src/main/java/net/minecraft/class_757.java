// Stand-in for the game's game renderer: records the item whose activation it plays.
package net.minecraft;

public class class_757 {
    public class_1799 activatedItem;

    public void method_3189(class_1799 stack) { activatedItem = stack; }
}

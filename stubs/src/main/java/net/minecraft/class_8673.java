// Stand-in for the game's common client packet listener.
package net.minecraft;

public abstract class class_8673 {
    protected final class_310 field_45588;

    protected class_8673(class_310 minecraft, class_2535 connection, class_8675 cookie) { field_45588 = minecraft; }
}

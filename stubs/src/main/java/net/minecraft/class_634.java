// Stand-in for the game's client packet listener: the player-killed packet shows the death screen.
package net.minecraft;

public class class_634 extends class_8673 {
    public class_634(class_310 minecraft, class_2535 connection, class_8675 cookie) { super(minecraft, connection, cookie); }

    public void method_34075() { field_45588.method_1507(new class_418(field_45588.field_1687.method_8401().method_152())); }
}

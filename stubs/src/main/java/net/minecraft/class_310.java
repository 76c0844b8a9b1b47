// Stand-in for the game's client: its player, level, screen and game renderer.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_418 field_1755;
    public final class_757 field_1773 = new class_757();

    public static class_310 method_1551() { return INSTANCE; }

    // With no screen given, a dead player gets the death screen.
    public void method_1507(class_418 screen) {
        if (screen == null && field_1724 != null && field_1724.method_6032() <= 0) screen = new class_418(field_1687.method_8401().method_152());
        field_1755 = screen;
    }

    public boolean method_27022(class_1297 entity) { return entity.glowing; }
}

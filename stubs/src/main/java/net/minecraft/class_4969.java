// Stand-in for the game's respawn anchor block.
package net.minecraft;

public class class_4969 extends class_2248 {
    public static final class_2769<Integer> field_23153 = new class_2769<>();

    public class_4969(class_4970.class_2251 properties) {
        super(properties);
        defaultState = defaultState.method_11657(field_23153, 0);
    }

    public static boolean method_27353(class_1937 level) { return level.respawnAnchorWorks; }
}

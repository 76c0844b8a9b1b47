// Stand-in for the game's sculk shrieker block entity.
package net.minecraft;

public class class_7133 extends class_2586 {
    public static final class_2769<Boolean> CAN_SUMMON = new class_2769<>();

    public class_7133(class_2338 pos, class_2680 state) { super(null, pos, state); }

    /**
     * Empty here, unlike the game, where it shrieks.
     */
    public void method_44017(class_3218 level, class_1297 sourceEntity) {}

    public boolean method_43141(class_3218 level) { return method_11010().method_11654(CAN_SUMMON); }
}

// Stand-in for the game's sculk catalyst block entity and its game event listener.
package net.minecraft;

public class class_7132 {
    public static class class_8510 {
        private final class_5716 field_44614;
        public final class_7128 spreader = new class_7128();

        public class_8510(class_5716 positionSource) { field_44614 = positionSource; }

        // A death that drops xp at pos hands that charge to the spreader.
        public boolean method_32947(class_3218 level, class_243 pos, int xp) {
            if (xp <= 0) return false;
            spreader.method_41482(class_2338.method_49638(pos), xp);
            return true;
        }
    }
}

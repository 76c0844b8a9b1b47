// Stand-in for the game's HUD: draws the hearts and records each heart sprite.
package net.minecraft;

import java.util.*;

public class class_329 {
    public final List<class_2960> hearts = new ArrayList<>();

    private class_1657 method_1737() { return class_310.method_1551().field_1724; }

    /**
     * Draws only container and normal hearts; the game's poison, wither, freezing and absorption
     * hearts are left out.
     */
    public void method_37298(class_1657 player, boolean blinking) {
        class_5217 data = player.method_37908().method_8401();
        boolean hardcore = data.method_152();
        for (int i = 0; i * 2 < player.method_6063(); i++) {
            method_37299(class_6411.field_33944, hardcore, false, blinking);
            float left = player.method_6032() - i * 2;
            if (left > 0) method_37299(class_6411.field_33945, hardcore, left < 2, blinking);
        }
    }

    private void method_37299(class_6411 type, boolean hardcore, boolean half, boolean blinking) { hearts.add(type.method_52705(hardcore, half, blinking)); }

    public enum class_6411 {
        field_33944("container_"), field_33945("");

        private final String prefix;

        class_6411(String prefix) { this.prefix = prefix; }

        public class_2960 method_52705(boolean hardcore, boolean half, boolean blinking) { return class_2960.method_60655("minecraft", "hud/heart/" + prefix + (hardcore ? "hardcore_" : "") + (half ? "half" : "full") + (blinking ? "_blinking" : "")); }
    }
}

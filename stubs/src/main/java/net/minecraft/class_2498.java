// Stand-in for the game's block sound type.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_27198 = new class_2498(class_2960.method_60655("minecraft", "field_27198.place"));
    /**
     * Only the place sound is kept here.
     */
    private final class_2960 placeSound;

    public class_2498(class_2960 placeSound) { this.placeSound = placeSound; }

    public class_2960 method_10598() { return placeSound; }
}

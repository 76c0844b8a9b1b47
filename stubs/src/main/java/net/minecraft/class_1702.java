// Stand-in for the game's food data.
package net.minecraft;

public class class_1702 {
    public int foodLevel = 20;
    public float saturation = 5;

    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }

    public void method_7581(float saturation) { this.saturation = saturation; }
}

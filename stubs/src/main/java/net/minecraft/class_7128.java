// Stand-in for the game's sculk spreader: keeps the charge it is given.
package net.minecraft;

public class class_7128 {
    public int charge;

    public void method_41482(class_2338 pos, int charge) { this.charge += charge; }
}

// Stand-in for the game's effect instance.
package net.minecraft;

public record class_1293(class_2960 effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {}

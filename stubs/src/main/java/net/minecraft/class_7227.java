// Stand-in for the game's sculk charge particle.
package net.minecraft;

public record class_7227(float roll) {}

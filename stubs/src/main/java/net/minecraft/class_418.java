// Stand-in for the game's death screen.
package net.minecraft;

public record class_418(boolean hardcore) {}

// Stand-in for the game's render buffers.
package net.minecraft;

public interface class_4597 {}

// Stand-in for the game's packet.
package net.minecraft;

public interface class_2596<T> {}

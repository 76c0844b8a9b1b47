// Stand-in for the game's package annotation.
package net.minecraft;

public @interface class_6328 {}

// Stand-in for the game's listener cookie.
package net.minecraft;

public class class_8675 {}

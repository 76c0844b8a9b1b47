// Stand-in for the game's connection.
package net.minecraft;

public class class_2535 {}

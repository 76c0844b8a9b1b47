// Stand-in for the game's item display context.
package net.minecraft;

public enum class_811 { field_4318 }

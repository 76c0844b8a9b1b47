// Stand-in for the game's interaction result.
package net.minecraft;

public enum class_1269 { field_5811, field_5814, field_5812 }

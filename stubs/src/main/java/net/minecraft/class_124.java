// Stand-in for the game's text formatting.
package net.minecraft;

public enum class_124 { field_1061, field_1062, field_1060 }

// Stand-in for Minecraft (intermediary name of SpawnReason): the natural spawn reason.
package net.minecraft;

public enum class_3730 {
    field_16459
}

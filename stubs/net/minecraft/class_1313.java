// Stand-in for Minecraft (intermediary name of MovementType): the only movement type the mod uses.
package net.minecraft;

public enum class_1313 {
    field_6308
}

// Stand-in for Minecraft (intermediary name of Perspective): the three camera views, in the game's order.
package net.minecraft;

public enum class_5498 {
    field_26664,
    field_26665,
    field_26666
}

// Stand-in for Minecraft (intermediary name of SpawnGroup): the spawn groups the mod and the player use.
package net.minecraft;

public enum class_1311 {
    field_6302,
    field_6294,
    field_17715
}

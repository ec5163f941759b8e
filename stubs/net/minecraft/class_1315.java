// Stand-in for Minecraft (intermediary name of EntityData): data shared by a spawn group.
package net.minecraft;

public interface class_1315 {
}

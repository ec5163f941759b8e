// Stand-in for Minecraft (intermediary name of LocalDifficulty): empty.
package net.minecraft;

public class class_1266 {
}

// Stand-in for Minecraft (intermediary name of NbtCompound): empty.
package net.minecraft;

/**
 * Holds no tags here; Minecraft's compound stores keyed values.
 */
public class class_2487 {
}

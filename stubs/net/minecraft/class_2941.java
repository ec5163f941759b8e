// Stand-in for Minecraft (intermediary name of TrackedDataHandler): the value kind of tracked data.
package net.minecraft;

public interface class_2941<T> {
}

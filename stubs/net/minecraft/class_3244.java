// Stand-in for Minecraft (intermediary name of ServerPlayNetworkHandler): empty.
package net.minecraft;

public class class_3244 {
}

// Stand-in for Minecraft (intermediary name of ClientPlayNetworkHandler): empty.
package net.minecraft;

public class class_634 {
}

// Stand-in for Minecraft (intermediary name of MatrixStack): carries no transforms here.
package net.minecraft;

public class class_4587 {
}

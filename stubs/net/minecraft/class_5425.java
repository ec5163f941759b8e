// Stand-in for Minecraft (intermediary name of ServerWorldAccess): marker interface.
package net.minecraft;

public interface class_5425 {
}

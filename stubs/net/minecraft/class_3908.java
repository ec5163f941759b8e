// Stand-in for Minecraft (intermediary name of NamedScreenHandlerFactory): makes the server-side handler of a screen.
package net.minecraft;

public interface class_3908 {
    class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player);

    class_2561 method_5476();
}

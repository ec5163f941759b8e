// Stand-in for Minecraft (intermediary name of MinecraftClient): the one client, with its options, screen, player and joined server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public class_746 field_1724;
    public MinecraftServer server;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
    }

    public MinecraftServer method_1576() {
        return server;
    }
}

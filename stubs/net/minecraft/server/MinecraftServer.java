// Stand-in for Minecraft (MinecraftServer): runs tasks at once and lists the joined players.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;

public class MinecraftServer {
    public final List<class_3222> players = new ArrayList<>();

    public void execute(Runnable task) {
        task.run();
    }
}

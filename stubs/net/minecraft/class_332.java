// Stand-in for Minecraft (intermediary name of DrawContext): records what is drawn instead of drawing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        drawn.add("texture " + texture);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add("item " + stack.method_7909());
    }
}

// Stand-in for Minecraft (intermediary name of BlockState): a block and whether it is solid.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;
    private final boolean solid;

    public class_2680(class_2248 block, boolean solid) {
        this.block = block;
        this.solid = solid;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26225() {
        return solid;
    }
}

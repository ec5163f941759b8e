// Stand-in for Minecraft (intermediary name of StatusEffect): a named effect type.
package net.minecraft;

public class class_1291 {
    private final String name;

    public class_1291(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

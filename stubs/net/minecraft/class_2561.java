// Stand-in for Minecraft (intermediary name of Text): a literal string.
package net.minecraft;

public class class_2561 {
    private final String string;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    @Override
    public String toString() {
        return string;
    }
}

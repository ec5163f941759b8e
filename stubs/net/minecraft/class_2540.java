// Stand-in for Minecraft (intermediary name of PacketByteBuf): an in-order queue of written values.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_2540 {
    /**
     * Stores objects, not bytes; reading the wrong kind throws ClassCastException here.
     */
    private final Deque<Object> values = new ArrayDeque<>();

    public class_2540 method_10814(String value) {
        values.addLast(value);
        return this;
    }

    public String method_19772() {
        return (String) next();
    }

    public class_2540 method_10804(int value) {
        values.addLast(value);
        return this;
    }

    public int method_10816() {
        return (Integer) next();
    }

    private Object next() {
        if (values.isEmpty()) {
            throw new IndexOutOfBoundsException("nothing left to read");
        }
        return values.removeFirst();
    }
}

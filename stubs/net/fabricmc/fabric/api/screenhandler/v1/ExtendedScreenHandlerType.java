// Stand-in for Fabric API's ExtendedScreenHandlerType: a screen handler type whose client handler is made from opening data.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_3917;

public class ExtendedScreenHandlerType<T extends class_1703> extends class_3917<T> {
    public final ExtendedFactory<T> factory;

    public ExtendedScreenHandlerType(ExtendedFactory<T> factory) {
        super(null);
        this.factory = factory;
    }

    @Override
    public T create(int syncId, class_1661 inventory) {
        throw new UnsupportedOperationException("an extended screen handler needs its opening data");
    }

    @FunctionalInterface
    public interface ExtendedFactory<T extends class_1703> {
        T create(int syncId, class_1661 inventory, class_2540 buf);
    }
}

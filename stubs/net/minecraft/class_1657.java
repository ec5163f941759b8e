// Stand-in for Minecraft (intermediary name of PlayerEntity): inventory, open screen handler, opening a handled screen.
package net.minecraft;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public class class_1657 extends class_1309 {
    private static final class_1299<class_1657> TYPE =
            class_1299.class_1300.<class_1657>method_5903((type, world) -> new class_1657(world), class_1311.field_17715)
                    .method_17687(0.6f, 1.8f).method_5905("minecraft:player");

    static {
        class_5135.registered.put(TYPE, new class_5132.class_5133().method_26867(class_5134.field_23716)
                .method_26868(class_5134.field_23719, 0.1).method_26868(class_5134.field_23721, 1.0).method_26866());
    }

    public final class_1661 field_7514 = new class_1661(this);
    public class_1703 field_7512;
    private int syncId;

    public class_1657(class_1937 world) {
        super(TYPE, world);
    }

    /**
     * Any player opens it here; Minecraft's base player returns empty and only server players open
     * screens.
     */
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        syncId = syncId % 100 + 1;
        class_1703 handler = factory.createMenu(syncId, field_7514, this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        field_7512 = handler;
        if (this instanceof class_3222 serverPlayer && factory instanceof ExtendedScreenHandlerFactory extended
                && handler.method_17358() instanceof ExtendedScreenHandlerType<?> type) {
            class_2540 buf = new class_2540();
            extended.writeScreenOpeningData(serverPlayer, buf);
            // Opens the client screen directly; Fabric sends a packet instead.
            class_3929.method_17541(type, class_310.method_1551(), syncId, factory.method_5476(), buf);
        }
        return OptionalInt.of(syncId);
    }
}

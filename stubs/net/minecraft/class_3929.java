// Stand-in for Minecraft (intermediary name of HandledScreens): screen providers per handler type, and opening them on the client.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        // A second provider for the same type silently replaces the first here; Minecraft throws
        // on the duplicate.
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void method_17541(class_3917<?> type, class_310 client, int syncId, class_2561 title, class_2540 buf) {
        class_3930 provider = PROVIDERS.get(type);
        // A type with no provider returns silently here; Minecraft logs a warning.
        if (provider == null || client.field_1724 == null) {
            return;
        }
        class_1661 inventory = client.field_1724.field_7514;
        class_1703 handler = type instanceof ExtendedScreenHandlerType<?> extended
                ? extended.factory.create(syncId, inventory, buf)
                : type.create(syncId, inventory);
        client.field_1724.field_7512 = handler;
        client.method_1507((class_437) provider.create(handler, inventory, title));
    }

    public interface class_3930<H extends class_1703, S extends class_437> {
        S create(H handler, class_1661 inventory, class_2561 title);
    }
}

// Stand-in for Fabric API's ServerPlayNetworking: server receivers by channel; send() loops back to the client receiver.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    // stand-in: the receiver that ClientPlayNetworking.send delivers to
    public static PlayChannelHandler getReceiver(class_2960 channel) {
        return RECEIVERS.get(channel);
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        // Fabric sends over this player's connection; this stub ignores player and calls the
        // client receiver with a null handler, dropping it if none is registered.
        ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.getReceiver(channel);
        if (receiver != null) {
            receiver.receive(class_310.method_1551(), null, buf, new PacketSender() {
                @Override
                public void sendPacket(class_2960 reply, class_2540 replyBuf) {
                    ClientPlayNetworking.send(reply, replyBuf);
                }
            });
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}

// Stand-in for Fabric API's ClientPlayNetworking: client receivers by channel; send() loops back to the server receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    // stand-in: the receiver that ServerPlayNetworking.send delivers to
    public static PlayChannelHandler getReceiver(class_2960 channel) {
        return RECEIVERS.get(channel);
    }

    public static void send(class_2960 channel, class_2540 buf) {
        MinecraftServer server = class_310.method_1551().method_1576();
        ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.getReceiver(channel);
        // Fabric sends over the connection and throws if unconnected; this stub silently drops the
        // packet or calls the server receiver at once for the first player, handler null.
        if (server == null || server.players.isEmpty() || receiver == null) {
            return;
        }
        class_3222 player = server.players.get(0);
        receiver.receive(server, player, null, buf, new PacketSender() {
            @Override
            public void sendPacket(class_2960 reply, class_2540 replyBuf) {
                ServerPlayNetworking.send(player, reply, replyBuf);
            }
        });
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}

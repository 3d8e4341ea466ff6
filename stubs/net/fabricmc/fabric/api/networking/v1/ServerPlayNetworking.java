// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public final class ServerPlayNetworking {
    /**
     * Hands the payload straight to client receivers, no connection.
     */
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_9129 buf = new class_9129();
        ((class_9139<class_9129, class_8710>) PayloadTypeRegistry.PLAY_S2C.get(payload.method_56479())).encode(buf, payload);
        ClientPlayNetworking.receive(payload.method_56479(), buf);
    }
}

// Stand-in for the fabric API client networking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.minecraft.*;

public class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /**
     * Replaces any earlier handler for the type, whereas Fabric keeps it and returns false.
     */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) { return RECEIVERS.put(type, handler) == null; }

    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710 payload) {
        var handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, player);
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Object context); }
}

// Stand-in for the fabric API server networking: a registered payload goes to the player's client receiver.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        if (!PayloadTypeRegistry.playS2C().contains(payload.method_56479())) throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered");
        ClientPlayNetworking.receive(player, payload);
    }
}

/*
 * Client setup: registers ResonatingItemRenderer for the block entity type, handles
 * SculkBindingPayload from the server by passing a bound shard stack to method_3189, and adds the
 * bound player's name and stored XP to bound shard tooltips. getSculkHeartSprite picks one of four
 * sprite ids from two flags.
 */
package archives.tater.resonance;

import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5616;
import net.minecraft.class_9296;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class ResonanceClient implements ClientModInitializer {
    public static class_2960 SCULK_HEART_FULL = Resonance.id("hud/heart/sculk_full");
    public static class_2960 SCULK_HEART_FULL_BLINKING = Resonance.id("hud/heart/sculk_full_blinking");
    public static class_2960 SCULK_HEART_HALF = Resonance.id("hud/heart/sculk_half");
    public static class_2960 SCULK_HEART_HALF_BLINKING = Resonance.id("hud/heart/sculk_half_blinking");

    /**
     * halfHeart is checked first, then blinking: (blinking true, halfHeart false) gives
     * SCULK_HEART_FULL_BLINKING.
     */
    public static class_2960 getSculkHeartSprite(boolean blinking, boolean halfHeart) {
        return halfHeart ? (blinking ? SCULK_HEART_HALF_BLINKING : SCULK_HEART_HALF) : (blinking ? SCULK_HEART_FULL_BLINKING : SCULK_HEART_FULL);
    }

    @Override
    public void onInitializeClient() {
        class_5616.method_32144(
                Resonance.RESONATING_ITEM_BLOCK_ENTITY,
                ResonatingItemRenderer::new
        );

        // The payload carries no data; only its arrival matters, and a fresh bound shard stack is
        // used each time.
        ClientPlayNetworking.registerGlobalReceiver(SculkBindingPayload.TYPE, (payload, context) -> {
            class_310.method_1551().field_1773.method_3189(
                    Resonance.BOUND_ECHO_SHARD.method_7854()
            );
        });

        ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipType, lines) -> {
            if (!stack.method_31574(Resonance.BOUND_ECHO_SHARD)) return;
            // Adds the bound player's name only when the profile component exists and holds a
            // name.
            Optional.ofNullable(stack.method_57824(class_9334.field_49617))
                    .flatMap(class_9296::comp_2410)
                    .ifPresent(name -> lines.add(class_2561.method_43470(name).method_27692(class_124.field_1062)));
            // The XP line appears only while the component is present, so a shard cleared after a
            // revive shows none; a count of 37 is formatted with 37 and 100.
            Optional.ofNullable(stack.method_57824(Resonance.STORED_XP))
                    .ifPresent(storedXp -> lines.add(
                            class_2561.method_43469(Resonance.STORED_XP_TOOLTIP, storedXp, Resonance.MAX_STORED_XP)
                                    .method_27692(class_124.field_1060)
                    ));
        });
    }
}

/*
 * Swaps the vanilla heart sprite for a sculk one while the player used by the HUD has the
 * RESONATOR attachment. The wrap sits on the call inside method_37299 that picks a sprite from the
 * heart type and the hardcore, half and blinking flags. The replacement sprite uses only the
 * blinking and half flags, so hardcore is ignored for it.
 */
package archives.tater.resonance.mixin.client;

import archives.tater.resonance.Resonance;
import archives.tater.resonance.ResonanceClient;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_329;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class GuiMixin {
    @Shadow
    @Nullable
    protected abstract class_1657 method_1737();

    @WrapOperation(
            method = "method_37299",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_329$class_6411;method_52705(ZZZ)Lnet/minecraft/class_2960;"
            )
    )
    private class_2960 sculkHeart(class_329.class_6411 heartType, boolean hardcore, boolean half, boolean blinking, Operation<class_2960> original) {
        // The heart type field_33944 always keeps the vanilla sprite, even for a linked player.
        if (heartType == class_329.class_6411.field_33944) return original.call(heartType, hardcore, half, blinking);
        // method_1737 may return null, which falls through to the vanilla sprite.
        class_1657 player = method_1737();
        if (player != null && player.hasAttached(Resonance.RESONATOR)) {
            return ResonanceClient.getSculkHeartSprite(blinking, half);
        } else {
            return original.call(heartType, hardcore, half, blinking);
        }
    }
}

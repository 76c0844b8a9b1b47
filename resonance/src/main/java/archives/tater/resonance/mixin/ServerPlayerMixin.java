/*
 * Checks each server player's resonator link at the end of method_5773. A player without the
 * RESONATOR attachment is skipped. If Resonance.getResonator finds no resonator for the player,
 * the stale attachment is dropped. Otherwise the distance check below may unlink both sides, and
 * within range nothing changes.
 */
package archives.tater.resonance.mixin;

import archives.tater.resonance.Resonance;
import archives.tater.resonance.ResonatingItemBlockEntity;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerMixin extends class_1657 {
    /**
     * This constructor only lets the mixin extend class_1657, so getAttached and the position
     * methods resolve here.
     */
    public ServerPlayerMixin(class_1937 level, class_2338 pos, float yRot, GameProfile gameProfile) {
        super(level, pos, yRot, gameProfile);
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void tickResonator(CallbackInfo ci) {
        class_2338 resonatorPos = getAttached(Resonance.RESONATOR);
        if (resonatorPos == null) return;
        // The double cast through Object is needed because the mixin class is not a class_3222 at
        // compile time.
        ResonatingItemBlockEntity resonator = Resonance.getResonator((class_3222) (Object) this);
        if (resonator == null) {
            removeAttached(Resonance.RESONATOR);
            return;
        }
        // Past MAX_RESONATOR_DISTANCE blocks the link breaks on both sides: the resonator loses its
        // owner and the player loses the attachment.
        if (resonatorPos.method_19770(method_19538()) > Resonance.MAX_RESONATOR_DISTANCE * Resonance.MAX_RESONATOR_DISTANCE) {
            resonator.setOwner(null);
            removeAttached(Resonance.RESONATOR);
        }
    }
}

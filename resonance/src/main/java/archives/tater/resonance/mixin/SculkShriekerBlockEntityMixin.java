/*
 * Hooks two methods of class_7133 to tie it to a resonating block entity placed directly above.
 * After method_44017 finishes, a player source triggers tryResonate on that entity. In
 * method_43141, a state property that reads false is reported as true while the entity above has
 * an owner. Both hooks look one block above this block entity's own position.
 */
package archives.tater.resonance.mixin;

import archives.tater.resonance.ResonatingItemBlockEntity;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7133;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7133.class)
public class SculkShriekerBlockEntityMixin extends class_2586 {
    /**
     * This constructor only lets the mixin extend class_2586, so inherited methods such as
     * method_11016 compile here.
     */
    public SculkShriekerBlockEntityMixin(class_2591<?> type, class_2338 pos, class_2680 blockState) {
        super(type, pos, blockState);
    }

    @Inject(
            at = @At("TAIL"),
            method = "method_44017"
    )
    private void resonate(class_3218 level, class_1297 sourceEntity, CallbackInfo ci) {
        // Non-player sources, or no resonating entity above, leave the method's result untouched.
        if (sourceEntity instanceof class_1657 player
            && level.method_8321(method_11016().method_10084()) instanceof ResonatingItemBlockEntity resonatingItemBlockEntity) {
            resonatingItemBlockEntity.tryResonate(player);
        }
    }

    @ModifyExpressionValue(
            method = "method_43141",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_2680;method_11654(Lnet/minecraft/class_2769;)Ljava/lang/Comparable;"
            )
    )
    private Comparable<?> ignoreResonate(Comparable<?> original, class_3218 level) {
        // Values other than Boolean.FALSE pass through unchanged, so this override can only turn
        // false into true.
        if (original != Boolean.FALSE) return original;
        // Example: false from the state with an owned resonator above yields true. With no owner,
        // or no resonating entity, it stays false.
        return level.method_8321(method_11016().method_10084()) instanceof ResonatingItemBlockEntity resonatingItemBlockEntity
                && resonatingItemBlockEntity.getOwner() != null;
    }
}

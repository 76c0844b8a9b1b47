/*
 * Makes the class_638$class_5271.method_152 check inside method_34075 of class_634 also read true
 * when the client's own player carries the hardcore marker. It reaches that player through
 * field_45588, inherited from class_8673.
 */
package archives.tater.partcore.mixin.client;

import archives.tater.partcore.Partcore;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2535;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_8673;
import net.minecraft.class_8675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public abstract class ClientPacketListenerMixin extends class_8673 {
    protected ClientPacketListenerMixin(class_310 minecraft, class_2535 connection, class_8675 cookie) {
        super(minecraft, connection, cookie);
    }

    @ModifyExpressionValue(method = "method_34075", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_638$class_5271;method_152()Z"))
    private boolean checkPlayer(boolean original) {
        // The null test short-circuits first, so isHardcore only ever receives a present
        // field_1724; while that field is null the original value stands.
        return original || field_45588.field_1724 != null && Partcore.isHardcore(field_45588.field_1724);
    }
}

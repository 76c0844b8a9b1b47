/*
 * Makes the boolean from MinecraftServer.method_3754 inside method_12068 of class_3244 also read
 * true when the listener's player field_14140 carries the hardcore marker, so that check follows
 * the player as well as the server.
 */
package archives.tater.partcore.mixin;

import archives.tater.partcore.Partcore;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_3244.class)
public class ServerGamePacketListenerImplMixin {
    @Shadow
    public class_3222 field_14140;

    @ModifyExpressionValue(method = "method_12068", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/MinecraftServer;method_3754()Z"))
    private boolean checkPlayer(boolean original) {
        return original || Partcore.isHardcore(field_14140);
    }
}

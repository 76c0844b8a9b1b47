/*
 * Draws the item held by a resonating block entity on the client. The item is lifted into the
 * block, spun about one axis by an angle from the entity's spin value for the current partial
 * tick, and, for two particular items only, shifted and tilted 45 degrees on a second axis before
 * the item renderer draws it with the given light and overlay.
 */
package archives.tater.resonance;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

@Environment(EnvType.CLIENT)
public class ResonatingItemRenderer implements class_827<ResonatingItemBlockEntity> {
    /**
     * Radians per spin unit: 100 units times 0.06283186 gives about 6.283, one full turn, so a
     * spin of 25 gives about 1.571 rad, a quarter turn.
     */
    private static final float SPIN_SPEED = 0.06283186F;
    private final class_918 itemRenderer;

    /**
     * The item renderer is taken from the context once and reused for every draw.
     */
    public ResonatingItemRenderer(class_5614.class_5615 context) {
        this.itemRenderer = context.method_43335();
    }

    @Override
    public void method_3569(ResonatingItemBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        poseStack.method_22903();
        // Moves the origin to the horizontal middle of the block and 0.125 up, so the spin turns
        // the item around the block's centre line.
        poseStack.method_46416(0.5F, 0.125F, 0.5F);
        poseStack.method_22907(class_7833.field_40716.rotation(SPIN_SPEED * blockEntity.getSpin(partialTick)));
        class_1799 stack = blockEntity.getItem();
        if (stack.method_31574(class_1802.field_27063)) {
            // These shifts and tilts come after the spin, so they sit in the spun frame and turn
            // with the item. Any other item is drawn untilted.
            poseStack.method_46416(0.1F, 0.0F, 0.0F);
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(45.0F));
        } else if (stack.method_31574(Resonance.BOUND_ECHO_SHARD)) {
            poseStack.method_46416(-0.05F, 0.0F, 0.0F);
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(-45.0F));
        }
        itemRenderer.method_23178(stack, class_811.field_4318, packedLight, packedOverlay, poseStack, bufferSource, blockEntity.method_10997(), 0);
        // Pairs with the first call on poseStack so the transforms above stay local to this draw.
        poseStack.method_22909();
    }
}

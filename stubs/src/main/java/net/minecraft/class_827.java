// Stand-in for the game's block entity renderer.
package net.minecraft;

public interface class_827<T extends class_2586> {
    void method_3569(T blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay);
}

// Stand-in for the game's item renderer: records each stack it draws with the pose it is drawn in.
package net.minecraft;

import java.util.*;
import org.joml.Matrix4f;

public class class_918 {
    public final List<Map.Entry<class_1799, Matrix4f>> drawn = new ArrayList<>();

    public void method_23178(class_1799 stack, class_811 context, int light, int overlay, class_4587 poseStack, class_4597 buffers, class_1937 level, int seed) { drawn.add(Map.entry(stack, new Matrix4f(poseStack.poses.peek()))); }
}

// Stand-in for the game's pose stack.
package net.minecraft;

import java.util.*;
import org.joml.*;

public class class_4587 {
    /**
     * Only position matrices are kept, with no normal matrices.
     */
    public final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    public void method_22903() { poses.push(new Matrix4f(poses.peek())); }

    public void method_46416(float x, float y, float z) { poses.peek().translate(x, y, z); }

    public void method_22907(Quaternionf rotation) { poses.peek().rotate(rotation); }

    public void method_22909() { poses.pop(); }
}

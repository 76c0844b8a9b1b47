// Stand-in for the game's block position.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public record class_2338(int x, int y, int z) {
    /**
     * Both codecs are empty objects that encode nothing, unlike the game's.
     */
    public static final class_9139<ByteBuf, class_2338> field_48404 = new class_9139<>();
    public static final Object field_25064 = new Object();

    public class_2338 method_10084() { return method_10086(1); }

    public class_2338 method_10086(int n) { return new class_2338(x, y + n, z); }

    public class_2338 method_10087(int n) { return method_10086(-n); }

    public class_243 method_61082() { return new class_243(x + 0.5, y, z + 0.5); }

    public static class_2338 method_49638(class_243 v) { return new class_2338((int) Math.floor(v.field_1352), (int) Math.floor(v.field_1351), (int) Math.floor(v.field_1350)); }

    public double method_19770(class_243 v) {
        double dx = x + 0.5 - v.field_1352, dy = y + 0.5 - v.field_1351, dz = z + 0.5 - v.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }
}

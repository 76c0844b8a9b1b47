// Stand-in for the game's block list.
package net.minecraft;

public class class_2246 {
    /**
     * Every block here shares bare default properties.
     */
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_37571 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_37570 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_23152 = new class_4969(class_4970.class_2251.method_9637());
}

// Stand-in for the game's model location helper.
package net.minecraft;

public class class_4941 {
    public static class_2960 method_25840(class_1792 item) {
        class_2960 id = class_7923.field_41178.getId(item);
        return class_2960.method_60655(id.namespace(), "item/" + id.path());
    }
}

// Stand-in for the game's block.
package net.minecraft;

import java.util.Map;

public class class_2248 extends class_4970 {
    final class_4970.class_2251 properties;
    /**
     * No state definition backs this default state.
     */
    protected class_2680 defaultState = new class_2680(this, Map.of());

    public class_2248(class_4970.class_2251 properties) { this.properties = properties; }

    public class_2680 method_9564() { return defaultState; }
}

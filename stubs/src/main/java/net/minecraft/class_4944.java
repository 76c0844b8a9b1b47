// Stand-in for the game's texture mapping.
package net.minecraft;

import java.util.Map;

public class class_4944 {
    /**
     * Keyed by plain strings, not texture slots.
     */
    public final Map<String, String> textures;

    private class_4944(Map<String, String> textures) { this.textures = textures; }

    public static class_4944 method_25871(class_1792 item) { return new class_4944(Map.of("layer0", class_4941.method_25840(item).toString())); }
}

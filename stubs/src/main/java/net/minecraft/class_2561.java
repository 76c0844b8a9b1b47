// Stand-in for the game's text: literal or translatable, resolved through each mod's en_us lang file.
package net.minecraft;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.util.*;
import net.fabricmc.loader.Knot;

public class class_2561 {
    private static Map<String, String> lang;
    private final String text;
    private final Object[] args;

    private class_2561(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static class_2561 method_43470(String text) { return new class_2561(text, null); }

    public static class_2561 method_43471(String key) { return method_43469(key); }

    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }

    /**
     * Ignores the formatting; the game sets it on the style.
     */
    public class_2561 method_27692(class_124 formatting) { return this; }

    @SuppressWarnings("unchecked")
    public String getString() {
        if (args == null) return text;
        if (lang == null) {
            lang = new HashMap<>();
            for (var mod : Knot.mods()) {
                var in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (in != null) lang.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
            }
        }
        // Filled by String.format, which takes more specifiers than the game's %s forms.
        return String.format(lang.getOrDefault(text, text), Arrays.stream(args).map(a -> a instanceof class_2561 c ? c.getString() : a).toArray());
    }
}

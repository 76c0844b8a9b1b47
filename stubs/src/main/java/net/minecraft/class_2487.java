// Stand-in for the game's compound tag.
package net.minecraft;

import java.util.*;

/**
 * Values are kept as plain objects, not typed tags.
 */
public class class_2487 extends HashMap<String, Object> {
    public void method_10566(String key, Object value) { put(key, value); }

    public class_2487 method_10562(String key) { return get(key) instanceof class_2487 tag ? tag : new class_2487(); }

    public void method_25927(String key, UUID uuid) { put(key, uuid); }

    public boolean method_25928(String key) { return get(key) instanceof UUID; }

    public UUID method_25926(String key) { return (UUID) get(key); }
}

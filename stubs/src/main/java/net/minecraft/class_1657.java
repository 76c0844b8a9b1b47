// Stand-in for the game's player.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.*;

public class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1702 food = new class_1702();
    protected class_1934 gameMode = class_1934.field_9215;
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 level, class_2338 pos, float yRot, GameProfile profile) {
        super(level, pos.method_61082());
        this.profile = profile;
        uuid = profile.id();
    }

    public GameProfile method_7334() { return profile; }

    public boolean method_7325() { return gameMode == class_1934.field_9219; }

    /**
     * The action bar flag is ignored; chat and action bar text land in one list.
     */
    public void method_7353(class_2561 message, boolean actionBar) { messages.add(message); }

    public class_1702 method_7344() { return food; }

    public class_3419 method_5634() { return class_3419.field_15248; }

    public class_2561 method_5476() { return class_2561.method_43470(profile.name()); }
}

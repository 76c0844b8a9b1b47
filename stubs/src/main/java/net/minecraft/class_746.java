// Stand-in for the game's local player on the client.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public class_746(class_638 level, GameProfile profile) { super(level, new class_2338(0, 0, 0), 0, profile); }
}

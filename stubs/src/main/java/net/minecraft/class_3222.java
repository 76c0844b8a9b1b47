// Stand-in for the game's server-side player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
    public int experienceLevel, experiencePoints;

    public class_3222(class_3218 level, GameProfile profile) { super(level, new class_2338(0, 0, 0), 0, profile); }

    /**
     * Only stores the mode; nothing is sent to the client.
     */
    public void method_7336(class_1934 gameMode) { this.gameMode = gameMode; }

    public void method_14252(int levels) { experienceLevel = levels; }

    public void method_14228(int points) { experiencePoints = points; }

    public void method_5773() { super.method_5773(); }
}

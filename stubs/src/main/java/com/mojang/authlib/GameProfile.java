// Stand-in for authlib's game profile.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {}

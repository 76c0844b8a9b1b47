// Stand-in for Brigadier's argument node builder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;

    private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }

    public String getName() { return name; }

    protected RequiredArgumentBuilder<S, T> getThis() { return this; }

    /**
     * Reads one token split on spaces. Brigadier's ArgumentType.parse reads from a StringReader
     * instead.
     */
    public Object parse(String token) throws CommandSyntaxException { return type.parse(token); }
}

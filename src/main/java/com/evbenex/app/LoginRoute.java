/*
 * Single-instance marker value whose serializer is built lazily on first request.
 */
package com.evbenex.app;

import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.SerializerInitializer;

@Serializable
public final class LoginRoute {
    public static final LoginRoute INSTANCE = new LoginRoute();
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 22));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoginRoute);
    }

    @Override
    public final int hashCode() {
        // Fixed constant, so every LoginRoute hashes alike, as equals treats any two instances as
        // equal.
        return -1679733467;
    }

    public final KSerializer serializer() {
        // The first call builds the serializer; racing first calls may each build one, but all
        // receive the stored value.
        return (KSerializer) lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "LoginRoute";
    }
}

// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.*;

public final class PayloadTypeRegistry<B> {
    public static final Map<class_8710.class_9154<?>, class_9139<class_9129, ? extends class_8710>> PLAY_S2C = new HashMap<>();

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return new PayloadTypeRegistry<>();
    }

    /**
     * Duplicate ids overwrite here; Fabric rejects a duplicate registration.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_9129, T> codec) {
        PLAY_S2C.put(id, codec);
    }
}

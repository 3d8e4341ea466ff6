// Stand-in for Fabric API's AttackBlockCallback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface AttackBlockCallback {
    Event<AttackBlockCallback> EVENT = Event.of(AttackBlockCallback.class);

    /**
     * Hand, direction typed Object, unlike Fabric.
     */
    class_1269 interact(class_1657 player, class_1937 world, Object hand, class_2338 pos, Object direction);
}

// Stand-in for Minecraft's player-like living entity.
package net.minecraft;

import java.util.UUID;

public class class_11890 extends class_1297 {
    public class_11890(class_1937 world, UUID uuid) {
        super(world, uuid);
    }

    public void method_6075() {
    }
}

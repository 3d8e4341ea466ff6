// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;

    public class_3222(class_3218 world, UUID uuid) {
        super(world, uuid);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    /**
     * Removes first entry; Minecraft drops the held item.
     */
    public void method_37413(boolean entireStack) {
        if (!method_31548().field_7547.isEmpty()) {
            method_31548().field_7547.remove(0);
        }
    }
}

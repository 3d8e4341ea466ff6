// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, UUID uuid) {
        super(world, uuid);
    }

    public boolean method_7340() {
        return true;
    }

    public void method_6007() {
        super.method_6007();
    }
}

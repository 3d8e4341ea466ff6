// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 extends class_11890 {
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723();
    public class_1703 field_7512 = field_7498;
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, UUID uuid) {
        super(world, uuid);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
    }

    public boolean method_7340() {
        return false;
    }

    public boolean method_66249() {
        return !world.field_9236 || method_7340();
    }

    /**
     * Just adds velocity to position when method_66249 allows; Minecraft's movement tick does far
     * more.
     */
    public void method_6007() {
        if (method_66249()) {
            method_5808(pos.field_1352 + velocity.field_1352, pos.field_1351 + velocity.field_1351, pos.field_1350 + velocity.field_1350, yaw, pitch);
        }
    }
}

// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    private final class_1297 entity;
    public final List<String> output = new ArrayList<>();

    public class_2168(class_1297 entity) {
        this.entity = entity;
    }

    public class_1297 method_9228() {
        return entity;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.add(feedback.get().getString());
    }

    /**
     * Prefixes Error: where the game sends the text in red.
     */
    public void method_9213(class_2561 message) {
        output.add("Error: " + message.getString());
    }
}

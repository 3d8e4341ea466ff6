// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    private final class_776 blockRenderManager = new class_776();
    private final class_4599 bufferBuilders = new class_4599();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Just stores it; Minecraft also closes the old screen, initializes the new.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
    }

    public void method_29970(class_437 screen) {
        field_1755 = screen;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }
}

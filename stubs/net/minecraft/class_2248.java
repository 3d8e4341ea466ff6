// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 {
    private final String name;
    final boolean replaceable;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String name, boolean replaceable) {
        this.name = name;
        this.replaceable = replaceable;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /**
     * Gives the bare name; Minecraft prints Block{id}.
     */
    public String toString() {
        return name;
    }
}

// Stand-in for Minecraft's BlockState.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_45474() {
        return block.replaceable;
    }

    /**
     * Bare block name; Minecraft prints Block{id}.
     */
    public String toString() {
        return block.toString();
    }
}

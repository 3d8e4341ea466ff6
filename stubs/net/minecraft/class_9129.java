// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_9129 {
    private final Queue<Byte> bytes = new ArrayDeque<>();

    public void writeBoolean(boolean value) {
        bytes.add((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        // Empty: NoSuchElementException, Netty gives IndexOutOfBoundsException.
        return bytes.remove() != 0;
    }
}

// Stand-in for Minecraft's ServerPlayNetworkHandler.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    /**
     * Applies unchecked; Minecraft validates movement.
     */
    public void method_12063(class_2828 packet) {
        field_14140.method_5808(packet.x(), packet.y(), packet.z(), packet.yaw(), packet.pitch());
    }
}

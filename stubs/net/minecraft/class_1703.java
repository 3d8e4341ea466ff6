// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

public class class_1703 {
    public int syncs;

    public void method_34252() {
        syncs++;
    }
}

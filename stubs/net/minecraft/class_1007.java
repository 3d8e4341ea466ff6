// Stand-in for Minecraft's PlayerEntityRenderer.
package net.minecraft;

public class class_1007 extends class_922 {
    public class_10055 method_62425(class_11890 player, float tickProgress) {
        class_10055 state = new class_10055();
        method_62604(player, state, tickProgress);
        return state;
    }

    /**
     * Empty; the real one fills state.
     */
    public void method_62604(class_11890 player, class_10055 state, float tickProgress) {
    }
}

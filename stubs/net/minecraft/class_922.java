// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft;

public abstract class class_922 {
    /**
     * Only passes the state to the queue here; Minecraft's renderer also transforms the matrices
     * and renders feature layers.
     */
    public void method_3936(class_10017 state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        queue.submitModel(state);
    }
}

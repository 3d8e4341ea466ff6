// Stand-in for Minecraft's BlockRenderManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_776 {
    public final List<class_2680> drawn = new ArrayList<>();

    /**
     * Records the state; renders nothing.
     */
    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        drawn.add(state);
    }
}

// Stand-in for Minecraft's OrderedRenderCommandQueue.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11659 {
    public final List<class_10017> submitted = new ArrayList<>();

    /**
     * Keeps each submitted state in a public list, which Minecraft's queue does not expose.
     */
    public void submitModel(class_10017 state) {
        submitted.add(state);
    }
}

// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    public final List<String> field_7547 = new ArrayList<>();

    public void method_5448() {
        field_7547.clear();
    }

    /**
     * An empty body in this stub, whereas Minecraft's inventory raises its change counter here.
     */
    public void method_5431() {
    }
}

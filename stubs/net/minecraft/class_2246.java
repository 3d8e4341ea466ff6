// Stand-in for Minecraft's Blocks.
package net.minecraft;

/**
 * Only six blocks here; Minecraft defines hundreds.
 */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", true);
    public static final class_2248 field_10479 = new class_2248("short_grass", true);
    public static final class_2248 field_10340 = new class_2248("stone", false);
    public static final class_2248 field_10102 = new class_2248("sand", false);
    public static final class_2248 field_10499 = new class_2248("barrier", false);
    public static final class_2248 field_10029 = new class_2248("cactus", false);
}

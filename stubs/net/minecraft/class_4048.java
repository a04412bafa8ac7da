package net.minecraft;

/** Stand-in for Minecraft's EntityDimensions. */
public record class_4048(float width, float height, float eyeHeight) {
    /**
     * Minecraft also marks these dimensions as changing rather than fixed; this stub has no such
     * flag.
     */
    public static class_4048 method_18385(float width, float height) { return new class_4048(width, height, height * 0.85f); }
}

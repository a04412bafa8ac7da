package net.minecraft;

/** Stand-in for Minecraft's Entity: world, position, velocity, rotation, sneaking and removal. */
public class class_1297 {
    public final class_1299<?> type;
    private final class_1937 world;
    private double x, y, z;
    public double velocityX, velocityY, velocityZ;
    public boolean field_6037;
    public float pitch, yaw;
    public boolean sneaking, removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23320() { return y + type.dimensions().eyeHeight(); }
    public float method_36455() { return pitch; }
    public float method_36454() { return yaw; }
    public boolean method_5715() { return sneaking; }

    /**
     * Stores only the coordinates; Minecraft's setPosition also moves the bounding box.
     */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_18800(double x, double y, double z) {
        velocityX = x;
        velocityY = y;
        velocityZ = z;
    }

    public float method_5739(class_1297 other) {
        double dx = other.x - x, dy = other.y - y, dz = other.z - z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void method_31472() { removed = true; }

    /**
     * Does nothing here; Minecraft's Entity.tick runs baseTick.
     */
    public void method_5773() {}

    /** Whether the point lies inside this entity's box. */
    boolean contains(double px, double py, double pz) {
        double half = type.dimensions().width() / 2;
        return Math.abs(px - x) <= half && Math.abs(pz - z) <= half && py >= y && py <= y + type.dimensions().height();
    }
}

package net.minecraft;

/**
 * Stand-in for Minecraft's ThrownItemEntity, with ThrownEntity's and ProjectileEntity's members folded in:
 * owner, aim, flight with drag 0.99 and gravity 0.03, and hits.
 */
public abstract class class_3857 extends class_1297 {
    private class_1297 owner;

    protected class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }

    public void method_7432(class_1297 owner) { this.owner = owner; }

    public class_1297 method_24921() { return owner; }

    /** Aims along pitch and yaw at the given speed; the random divergence is left out. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double r = Math.PI / 180;
        double x = -Math.sin(yaw * r) * Math.cos(pitch * r), y = -Math.sin((pitch + roll) * r), z = Math.cos(yaw * r) * Math.cos(pitch * r);
        double length = Math.sqrt(x * x + y * y + z * z);
        method_18800(x / length * speed, y / length * speed, z / length * speed);
    }

    protected abstract class_1792 method_16942();

    public class_1799 method_7495() { return new class_1799(method_16942()); }

    /** Moves along the velocity, stopping at the first solid block or living entity other than the owner. */
    @Override
    public void method_5773() {
        super.method_5773();
        double x = method_23317(), y = method_23318(), z = method_23321();
        int steps = (int) Math.ceil(Math.sqrt(velocityX * velocityX + velocityY * velocityY + velocityZ * velocityZ) / 0.01);
        for (int i = 1; i <= steps; i++) {
            double px = x + velocityX * i / steps, py = y + velocityY * i / steps, pz = z + velocityZ * i / steps;
            class_239 hit = method_37908().isSolid(px, py, pz) ? new class_3965()
                : method_37908().entities.stream().anyMatch(e -> e instanceof class_1309 && e != owner && !e.removed && e.contains(px, py, pz)) ? new class_3966() : null;
            if (hit != null) {
                method_5814(px, py, pz);
                method_7488(hit);
                return;
            }
        }
        method_5814(x + velocityX, y + velocityY, z + velocityZ);
        method_18800(velocityX * 0.99, velocityY * 0.99 - 0.03, velocityZ * 0.99);
    }

    protected void method_7488(class_239 hit) {
        if (hit.method_17783() == class_239.class_240.field_1332) method_24920((class_3965) hit);
        else if (hit.method_17783() == class_239.class_240.field_1331) method_7454((class_3966) hit);
    }

    protected void method_24920(class_3965 hit) {}

    protected void method_7454(class_3966 hit) {}
}

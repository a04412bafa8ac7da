package net.minecraft;

/** Stand-in for Minecraft's FlyingItemEntityRenderer: it only names the item stack it would draw. */
public class class_953 extends class_897 {
    public class_953(class_5617.class_5618 context) {}

    class_1799 stackToDraw(class_3857 entity) { return entity.method_7495(); }
}

package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity: two hands, and its own tick, which moves it by its velocity. */
public class class_1657 extends class_1309 {
    static final class_1299<class_1657> TYPE = new class_1299<>(new class_4048(0.6f, 1.8f, 1.62f));
    final class_1799[] hands = {class_1799.EMPTY, class_1799.EMPTY};

    public class_1657(class_1937 world) { super(TYPE, world); }

    @Override
    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }

    @Override
    public void method_5773() {
        super.method_5773();
        method_5814(method_23317() + velocityX, method_23318() + velocityY, method_23321() + velocityZ);
    }
}

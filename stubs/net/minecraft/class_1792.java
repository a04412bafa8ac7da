package net.minecraft;

/** Stand-in for Minecraft's Item: use answers PASS. */
public class class_1792 {
    public class_1792(class_1793 settings) {}

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    public boolean method_7886(class_1799 stack) { return false; }

    public class_1799 method_7854() { return new class_1799(this); }

    /** Item.Settings: the item stand-in reads none of them, so each setter only chains. */
    public static class class_1793 {
        public class_1793 method_7889(int maxCount) { return this; }

        public class_1793 method_66332(class_1741 material, class_8051 type) { return this; }

        public class_1793 method_63686(class_5321<class_1792> key) { return this; }
    }
}

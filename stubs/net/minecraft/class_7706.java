package net.minecraft;

/** Stand-in for Minecraft's ItemGroups: the Combat tab's key. */
public interface class_7706 {
    class_5321<class_1761> field_40202 = class_5321.of("item_group", "combat");
}

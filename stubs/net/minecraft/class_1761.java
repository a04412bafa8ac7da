package net.minecraft;

/** Stand-in for Minecraft's ItemGroup, named only by the keys of the tabs. */
public final class class_1761 {}

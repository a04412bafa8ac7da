package net.minecraft;

/** Stand-in for Minecraft's ComponentType: the key of a data component. */
public final class class_9331<T> {}

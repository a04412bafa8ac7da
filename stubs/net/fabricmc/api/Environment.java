package net.fabricmc.api;

/** Stand-in for Fabric Loader's Environment: marks code for one side. */
public @interface Environment {
    EnvType value();
}

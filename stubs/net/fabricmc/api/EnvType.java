// Stand-in for Fabric Loader's EnvType: which side the code runs on.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}

// Stand-in for GeckoLib's GeckoLib: the library's one-time start.
package software.bernie.geckolib;

public final class GeckoLib {
    private static boolean initialized;

    private GeckoLib() {
    }

    public static void initialize() {
        initialized = true;
    }

}

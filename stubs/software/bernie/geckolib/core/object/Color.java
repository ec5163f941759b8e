// Stand-in for GeckoLib's Color: a packed 0xAARRGGBB color and its channels as 0..1 floats.
package software.bernie.geckolib.core.object;

/**
 * Only float channels here; GeckoLib's Color also offers int getters and factories like ofRGB.
 */
public final class Color {
    public static final Color WHITE = new Color(0xFFFFFFFF);

    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    public float getAlphaFloat() {
        return ((argb >>> 24) & 0xFF) / 255f;
    }

    public float getRedFloat() {
        return ((argb >> 16) & 0xFF) / 255f;
    }

    public float getGreenFloat() {
        return ((argb >> 8) & 0xFF) / 255f;
    }

    public float getBlueFloat() {
        return (argb & 0xFF) / 255f;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color color && color.argb == argb;
    }

    @Override
    public int hashCode() {
        return argb;
    }

    @Override
    public String toString() {
        return String.format("Color[0x%08X]", argb);
    }
}

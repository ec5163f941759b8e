// Stand-in for GeckoLib's RawAnimation: an ordered list of animation stages, each looped or played once.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    /**
     * GeckoLib's stages hold a loop type rather than this boolean; thenPlay and thenWait are
     * absent here.
     */
    public RawAnimation thenLoop(String animationName) {
        stages.add(new Stage(animationName, true));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return stages;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RawAnimation raw && stages.equals(raw.stages);
    }

    @Override
    public int hashCode() {
        return stages.hashCode();
    }

    @Override
    public String toString() {
        return "RawAnimation" + stages;
    }

    public record Stage(String animationName, boolean loop) {
        @Override
        public String toString() {
            return (loop ? "loop " : "play ") + animationName;
        }
    }
}

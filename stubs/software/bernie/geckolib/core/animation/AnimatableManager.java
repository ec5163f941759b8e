// Stand-in for GeckoLib's AnimatableManager: the controllers an animatable registered, by name.
package software.bernie.geckolib.core.animation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Keeps only controllers; GeckoLib's manager also tracks bone snapshots, timing and triggered
 * animations.
 */
public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        return Collections.unmodifiableMap(controllers);
    }

    public static final class ControllerRegistrar {
        private final Map<String, AnimationController<?>> controllers;

        ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
            this.controllers = controllers;
        }

        public ControllerRegistrar add(AnimationController<?>... added) {
            for (AnimationController<?> controller : added) {
                controllers.put(controller.getName(), controller);
            }
            return this;
        }
    }
}

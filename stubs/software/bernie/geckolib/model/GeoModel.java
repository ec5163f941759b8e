// Stand-in for GeckoLib's GeoModel: resource hooks, geo json bones and animation names loaded from the classpath, and the animation pass.
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2960;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;

public abstract class GeoModel<T extends GeoAnimatable> {
    // Like GeckoLib's resource cache: each model file is read once and its baked model shared.
    private static final Map<class_2960, BakedGeoModel> BAKED_MODELS = new ConcurrentHashMap<>();
    private static final Map<class_2960, Set<String>> ANIMATIONS = new ConcurrentHashMap<>();

    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private BakedGeoModel currentModel;

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(class_2960 location) {
        BakedGeoModel model = BAKED_MODELS.computeIfAbsent(location, GeoModel::load);
        if (model != currentModel) {
            currentModel = model;
            processor.setActiveModel(model.topLevelBones());
        }
        return model;
    }

    public Optional<GeoBone> getBone(String name) {
        return currentModel == null ? Optional.empty() : currentModel.getBone(name);
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return processor;
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    @SuppressWarnings("unchecked")
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        // Runs each controller's handler and then only checks that every stage names an animation
        // in the file; GeckoLib also ticks the processor and poses the bones from keyframes.
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        for (AnimationController<?> controller : manager.getAnimationControllers().values()) {
            ((AnimationController<T>) controller).handleAnimationState(animationState);
            RawAnimation animation = controller.getCurrentRawAnimation();
            if (animation != null) {
                class_2960 file = getAnimationResource(animatable);
                Set<String> names = ANIMATIONS.computeIfAbsent(file, GeoModel::loadAnimations);
                for (RawAnimation.Stage stage : animation.getAnimationStages()) {
                    if (!names.contains(stage.animationName())) {
                        // A missing animation throws here; GeckoLib prints a message and the
                        // controller stops instead.
                        throw new IllegalStateException("Unable to find animation " + stage.animationName() + " in " + file);
                    }
                }
            }
        }
        setCustomAnimations(animatable, instanceId, animationState);
    }

    // Reads the bone names of a Bedrock geo json at assets/<namespace>/<path>; each bone needs a three-number pivot.
    private static BakedGeoModel load(class_2960 location) {
        JsonObject geometry = read(location, "model").getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        List<GeoBone> bones = new ArrayList<>();
        if (geometry.has("bones")) {
            for (JsonElement element : geometry.getAsJsonArray("bones")) {
                JsonObject bone = element.getAsJsonObject();
                String name = bone.get("name").getAsString();
                JsonElement pivot = bone.get("pivot");
                if (pivot == null || !pivot.isJsonArray() || pivot.getAsJsonArray().size() != 3
                        || !pivot.getAsJsonArray().asList().stream().allMatch(GeoModel::isNumber)) {
                    throw new IllegalStateException("Bone " + name + " in model " + location + " has no pivot of three numbers");
                }
                bones.add(new GeoBone(name));
            }
        }
        return new BakedGeoModel(bones);
    }

    // Reads the animation names of a Bedrock animation json at assets/<namespace>/<path>.
    private static Set<String> loadAnimations(class_2960 location) {
        JsonObject file = read(location, "animation file");
        return file.has("animations") ? Set.copyOf(file.getAsJsonObject("animations").keySet()) : Set.of();
    }

    private static boolean isNumber(JsonElement element) {
        return element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber();
    }

    private static JsonObject read(class_2960 location, String kind) {
        String resource = "assets/" + location.method_12836() + "/" + location.method_12832();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream in = (loader != null ? loader : GeoModel.class.getClassLoader()).getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("Unable to find " + kind + " " + location + " (" + resource + ")");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Unable to read " + kind + " " + location, e);
        }
    }
}

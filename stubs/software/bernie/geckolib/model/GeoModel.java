// Stand-in for GeckoLib's GeoModel: resource hooks, geo json bones loaded from the classpath, and the animation pass.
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

public abstract class GeoModel<T extends GeoAnimatable> {
    // Like GeckoLib's resource cache: each model file is read once and its baked model shared.
    private static final Map<class_2960, BakedGeoModel> BAKED_MODELS = new ConcurrentHashMap<>();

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
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        for (AnimationController<?> controller : manager.getAnimationControllers().values()) {
            ((AnimationController<T>) controller).handleAnimationState(animationState);
        }
        setCustomAnimations(animatable, instanceId, animationState);
    }

    // Reads the bone names of a Bedrock geo json at assets/<namespace>/<path>.
    private static BakedGeoModel load(class_2960 location) {
        String resource = "assets/" + location.method_12836() + "/" + location.method_12832();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream in = (loader != null ? loader : GeoModel.class.getClassLoader()).getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("Unable to find model " + location + " (" + resource + ")");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject geometry = JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            List<GeoBone> bones = new ArrayList<>();
            if (geometry.has("bones")) {
                for (JsonElement bone : geometry.getAsJsonArray("bones")) {
                    bones.add(new GeoBone(bone.getAsJsonObject().get("name").getAsString()));
                }
            }
            return new BakedGeoModel(bones);
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Unable to read model " + location, e);
        }
    }
}

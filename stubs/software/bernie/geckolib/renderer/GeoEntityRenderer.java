// Stand-in for GeckoLib's GeoEntityRenderer: runs the hooks in GeckoLib's order and draws nothing.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        renderLayers.add(layer);
        return this;
    }

    @Override
    public class_2960 method_3931(T entity) {
        return model.getTextureResource(entity);
    }

    public class_1921 getRenderType(T animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        return class_1921.method_23578(texture);
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_2960 texture = method_3931(entity);
        class_1921 renderType = getRenderType(entity, texture, vertexConsumers, tickDelta);
        BakedGeoModel bakedModel = getGeoModel().getBakedModel(getGeoModel().getModelResource(entity));

        class_243 velocity = entity.method_18798();
        boolean moving = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350) > 1e-6;
        // Limb swing and its amount are fixed at 0, and moving comes from horizontal velocity
        // above 1e-6, unlike GeckoLib, which takes all three from the entity's walk animation.
        AnimationState<T> state = new AnimationState<>(entity, 0, 0, tickDelta, moving);
        boolean child = false;
        float netHeadYaw = 0;
        if (entity instanceof class_1309 living) {
            child = living.method_6109();
            netHeadYaw = wrapDegrees(living.field_6241 - living.field_6283);
        }
        // Head yaw and pitch are the current values, not blended by partialTick as GeckoLib does.
        state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(entity.method_5765(), child, netHeadYaw, entity.method_36455()));
        getGeoModel().handleAnimations(entity, entity.method_5628(), state);

        class_4588 buffer = renderType == null ? null : vertexConsumers.getBuffer(renderType);
        Color color = getRenderColor(entity, tickDelta, light);
        reRender(bakedModel, matrices, vertexConsumers, entity, renderType, buffer, tickDelta, light, 0,
                color.getRedFloat(), color.getGreenFloat(), color.getBlueFloat(), color.getAlphaFloat());
        for (GeoRenderLayer<T> layer : renderLayers) {
            layer.render(matrices, entity, bakedModel, renderType, vertexConsumers, buffer, tickDelta, light, 0);
        }
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    // Head yaw relative to the body, brought into [-180, 180) degrees.
    private static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360f;
        if (wrapped >= 180f) {
            wrapped -= 360f;
        }
        if (wrapped < -180f) {
            wrapped += 360f;
        }
        return wrapped;
    }
}

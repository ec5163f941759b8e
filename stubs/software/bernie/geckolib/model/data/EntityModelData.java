// Stand-in for GeckoLib's EntityModelData: sitting, child and head angles (degrees) of the entity being drawn.
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}

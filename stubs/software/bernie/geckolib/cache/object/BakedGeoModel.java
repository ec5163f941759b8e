// Stand-in for GeckoLib's BakedGeoModel: the bones of a loaded model, found by name (bones are kept flat here).
package software.bernie.geckolib.cache.object;

import java.util.List;
import java.util.Optional;

public class BakedGeoModel {
    private final List<GeoBone> bones;

    public BakedGeoModel(List<GeoBone> bones) {
        this.bones = List.copyOf(bones);
    }

    public List<GeoBone> topLevelBones() {
        return bones;
    }

    public Optional<GeoBone> getBone(String name) {
        return bones.stream().filter(bone -> bone.getName().equals(name)).findFirst();
    }
}

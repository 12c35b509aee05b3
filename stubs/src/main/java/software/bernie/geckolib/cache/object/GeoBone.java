// Stand-in for GeckoLib's GeoBone (one named bone of a model, with its child bones).
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

public class GeoBone {
    private final GeoBone parent;
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private boolean hidingChildren;

    // A bone with a parent is added to that parent's children.
    public GeoBone(GeoBone parent, String name) {
        this.parent = parent;
        this.name = name;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public GeoBone getParent() {
        return parent;
    }

    public String getName() {
        return name;
    }

    public List<GeoBone> getChildBones() {
        return children;
    }

    public boolean isHidingChildren() {
        return hidingChildren;
    }

    public void setHidingChildren(boolean hidingChildren) {
        this.hidingChildren = hidingChildren;
    }

    @Override
    public String toString() {
        return "GeoBone(" + name + ")";
    }
}

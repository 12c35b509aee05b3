// Stand-in for Minecraft's BlockBehaviour (class_4970), with Properties (class_2251) and StatePredicate (class_4973).
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 properties;

    protected class_4970(class_2251 properties) {
        this.properties = properties;
    }

    public class_2251 getProperties() {
        return properties;
    }

    // getRenderShape
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    // getShape: a full block unless overridden.
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return new class_265(0, 0, 0, 1, 1, 1);
    }

    // Properties.
    public static class class_2251 {
        private float destroyTime;
        private float explosionResistance;
        private boolean canOcclude = true;
        /**
         * Every state counts as a redstone conductor by default in this stub, unlike Minecraft,
         * whose default tests whether the state's collision shape is a full block.
         */
        private class_4973 isRedstoneConductor = (state, level, pos) -> true;
        /**
         * Every state suffocates by default in this stub, unlike Minecraft, whose default requires
         * the state to block motion and have a full-block collision shape.
         */
        private class_4973 isSuffocating = (state, level, pos) -> true;

        // of
        public static class_2251 method_9637() {
            return new class_2251();
        }

        // strength
        public class_2251 method_9632(float strength) {
            this.destroyTime = strength;
            this.explosionResistance = strength;
            return this;
        }

        // noOcclusion
        public class_2251 method_22488() {
            this.canOcclude = false;
            return this;
        }

        // isRedstoneConductor
        public class_2251 method_26243(class_4973 predicate) {
            this.isRedstoneConductor = predicate;
            return this;
        }

        // isSuffocating
        public class_2251 method_26245(class_4973 predicate) {
            this.isSuffocating = predicate;
            return this;
        }

        public float getDestroyTime() {
            return destroyTime;
        }

        public float getExplosionResistance() {
            return explosionResistance;
        }

        public boolean canOcclude() {
            return canOcclude;
        }

        public class_4973 getIsRedstoneConductor() {
            return isRedstoneConductor;
        }

        public class_4973 getIsSuffocating() {
            return isSuffocating;
        }
    }

    // StatePredicate.
    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 level, class_2338 pos);
    }
}

package vd.samsung.mce.layout;

/**
 * Types shared by the layout models (Cabinet, Module) and the calibration process. The spot types
 * are the ones vd.samsung.business.entity names SpotAdjustType and SpotActiveType.
 */
public final class Common {

    private Common() {
    }

    /**
     * Value is the integer form of the mode, None 0 and Target 1.
     */
    public enum SpotAdjustType {
        None(0),
        Target(1);

        private final int value;

        SpotAdjustType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Same value as getValue. Reordering the constants changes ordinal() but not this value,
         * so neither accessor depends on declaration order.
         */
        public int toInt() {
            return value;
        }
    }

    /**
     * Value is the integer form of the state, OFF 0 and ON 1.
     */
    public enum SpotActiveType {
        OFF(0),
        ON(1);

        private final int value;

        SpotActiveType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Same value as getValue. Reordering the constants changes ordinal() but not this value.
         */
        public int toInt() {
            return value;
        }
    }
}

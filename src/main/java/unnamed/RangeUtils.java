package unnamed;

/**
 * Closed ranges of long values walked with a fixed step.
 */
public class RangeUtils {

    public static Range range(long start, long end) {
        return new Range(start, end, 1);
    }

    /**
     * The same range walked by {@code step} (positive); its end becomes the last value reached from the start.
     */
    public static Range withStep(Range range, long step) {
        long end = range.start < range.end
                ? range.end - Math.floorMod(range.end - range.start, step)
                : range.end;
        return new Range(range.start, end, step);
    }

    public static class Range {
        private final long start;
        private final long end;
        private final long step;

        Range(long start, long end, long step) {
            this.start = start;
            this.end = end;
            this.step = step;
        }

        public long start() {
            return start;
        }

        public long end() {
            return end;
        }

        public long step() {
            return step;
        }
    }
}

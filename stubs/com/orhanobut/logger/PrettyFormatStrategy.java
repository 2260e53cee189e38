// Stand-in for the orhanobut Logger library's PrettyFormatStrategy: gives each line its tag; thread
// info and call-stack lines are not written.
package com.orhanobut.logger;

/**
 * Tags lines as tag or tag-messageTag; showThreadInfo, methodCount and methodOffset drop their
 * arguments, which the library stores.
 */
public class PrettyFormatStrategy {
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        this.tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    String tag(String messageTag) {
        return messageTag == null || messageTag.isEmpty() || messageTag.equals(tag) ? tag : tag + "-" + messageTag;
    }

    public static class Builder {
        private String tag = "PRETTY_LOGGER";

        public Builder showThreadInfo(boolean showThreadInfo) {
            return this;
        }

        public Builder methodCount(int methodCount) {
            return this;
        }

        public Builder methodOffset(int methodOffset) {
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}

/*
 * Holds one set of install-reminder settings as plain mutable fields. These are on/off flags with
 * matching interval values for three prompt variants, a guide switch with reward and protect
 * counts, and a floating-window switch with its message and interval. Each setter stores its
 * argument unchanged and each getter returns the stored value, with no validation or conversion.
 * Callers fill an instance and read it elsewhere. Implementing Serializable lets a filled instance
 * be written out and read back with every field included, since none is marked transient.
 */
package com.telmeno.core.adcore.installReminder.data;

import com.syvetor.vipgift.StringDecoder;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized before the change then fail to
 * deserialize. Fields never set keep Java's defaults, so a new instance reports false, 0 or null,
 * e.g. getFloatingMsg() returns null.
 */
public class ConfigData implements Serializable {
    // 是否提示
    private boolean prompt;
    // 提示时间间隔
    private long promptingTime;
    /**
     * Flag paired with gdtPromptingTime the same way prompt pairs with promptingTime; nothing in
     * the class links a flag to its interval, so a caller has to read both.
     */
    private boolean gdtPrompt;
    /**
     * Held as a long like the other two prompt intervals; its unit is whatever the caller stores,
     * as the class converts nothing.
     */
    private long gdtPromptingTime;
    /**
     * Third on/off flag, paired with commonPromptingTime; it starts false, so a fresh instance
     * reports all three prompt variants as off.
     */
    private boolean commonPrompt;
    // 展现提示间隔
    private long commonPromptingTime;
    // 指引开关
    private boolean guideSwitch;
    // 指引奖励数量
    private int guideRewardNumber;
    /**
     * Stored and returned as a plain int with no range check, so zero or negative values pass
     * through unchanged.
     */
    private int guideProtect;
    // 浮窗开关
    private boolean floatingSwitch;
    // 浮窗提示文案间隔时间
    private int floatingTime;
    // 浮窗提示文案
    private String floatingMsg;

    public void setCommonPrompt(boolean commonPrompt) {
        long janusStart = System.currentTimeMillis();
        this.commonPrompt = commonPrompt;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any long, including zero and negatives; code that treats the value as an interval
     * has to reject such values itself.
     */
    public void setCommonPromptingTime(long commonPromptingTime) {
        long janusStart = System.currentTimeMillis();
        this.commonPromptingTime = commonPromptingTime;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference as given, so a null argument is kept and later returned by
     * getFloatingMsg.
     */
    public void setFloatingMsg(String floatingMsg) {
        long janusStart = System.currentTimeMillis();
        this.floatingMsg = floatingMsg;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFloatingSwitch(boolean floatingSwitch) {
        long janusStart = System.currentTimeMillis();
        this.floatingSwitch = floatingSwitch;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes an int while the prompt intervals take long, so values above Integer.MAX_VALUE cannot
     * be stored here and a caller holding a long must narrow it first.
     */
    public void setFloatingTime(int floatingTime) {
        long janusStart = System.currentTimeMillis();
        this.floatingTime = floatingTime;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setGdtPrompt(boolean gdtPrompt) {
        long janusStart = System.currentTimeMillis();
        this.gdtPrompt = gdtPrompt;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setGdtPromptingTime(long gdtPromptingTime) {
        long janusStart = System.currentTimeMillis();
        this.gdtPromptingTime = gdtPromptingTime;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setGuideProtect(int guideProtect) {
        long janusStart = System.currentTimeMillis();
        this.guideProtect = guideProtect;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setGuideRewardNumber(int guideRewardNumber) {
        long janusStart = System.currentTimeMillis();
        this.guideRewardNumber = guideRewardNumber;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setGuideSwitch(boolean guideSwitch) {
        long janusStart = System.currentTimeMillis();
        this.guideSwitch = guideSwitch;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Setters are independent: turning prompt off leaves promptingTime untouched, so turning it
     * back on restores the earlier interval.
     */
    public void setPrompt(boolean prompt) {
        long janusStart = System.currentTimeMillis();
        this.prompt = prompt;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPromptingTime(long promptingTime) {
        long janusStart = System.currentTimeMillis();
        this.promptingTime = promptingTime;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boolean properties use the is prefix and the others get, following JavaBeans naming;
     * renaming a getter or setter changes the property name that bean-based tools derive from it.
     */
    public boolean isPrompt() {
        long janusStart = System.currentTimeMillis();
        boolean janusReturnValue = prompt;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return janusReturnValue;
    }

    /**
     * Returns the last value passed to setPromptingTime, or 0 if it was never called.
     */
    public long getPromptingTime() {
        long janusStart = System.currentTimeMillis();
        long janusReturnValue = promptingTime;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return janusReturnValue;
    }

    public boolean isGdtPrompt() {
        long janusStart = System.currentTimeMillis();
        boolean janusReturnValue = gdtPrompt;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return janusReturnValue;
    }

    public long getGdtPromptingTime() {
        long janusStart = System.currentTimeMillis();
        long janusReturnValue = gdtPromptingTime;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return janusReturnValue;
    }

    /**
     * Fields are not volatile and no accessor is synchronized, so a value set on one thread is not
     * guaranteed to be visible on another without outside synchronization.
     */
    public boolean isCommonPrompt() {
        long janusStart = System.currentTimeMillis();
        boolean janusReturnValue = commonPrompt;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return janusReturnValue;
    }

    public long getCommonPromptingTime() {
        long janusStart = System.currentTimeMillis();
        long janusReturnValue = commonPromptingTime;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return janusReturnValue;
    }

    public boolean isGuideSwitch() {
        long janusStart = System.currentTimeMillis();
        boolean janusReturnValue = guideSwitch;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return janusReturnValue;
    }

    /**
     * Returns whatever int was last stored, with no lower bound, so a zero or negative count is
     * returned as is.
     */
    public int getGuideRewardNumber() {
        long janusStart = System.currentTimeMillis();
        int janusReturnValue = guideRewardNumber;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return janusReturnValue;
    }

    public int getGuideProtect() {
        long janusStart = System.currentTimeMillis();
        int janusReturnValue = guideProtect;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return janusReturnValue;
    }

    public boolean isFloatingSwitch() {
        long janusStart = System.currentTimeMillis();
        boolean janusReturnValue = floatingSwitch;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return janusReturnValue;
    }

    public int getFloatingTime() {
        long janusStart = System.currentTimeMillis();
        int janusReturnValue = floatingTime;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return janusReturnValue;
    }

    /**
     * Returns the stored reference itself; String is immutable, so callers cannot change the held
     * message through it.
     */
    public String getFloatingMsg() {
        long janusStart = System.currentTimeMillis();
        String janusReturnValue = floatingMsg;
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912168L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return janusReturnValue;
    }
}

/*
 * Holds reference eCPM lists keyed by ad source and by position type; the eCPM values are stored
 * as strings. Both entry types are Comparable on their key fields, so the lists can be sorted or
 * searched by key.
 */
package com.telmeno.core.adcore.ad.data;

import java.util.List;

/**
 * 各广告源/广告位类型的参考 ecpm, 在广告没有返回 ecpm 时用于估算收益
 */
public class AdDataBean {
    public List<SourceEcpm> sourceEcpms;
    public List<PositionTypeEcpm> positionTypeEcpms;

    public static class SourceEcpm implements Comparable<SourceEcpm> {
        public String sourceType;
        public String positionId;
        public String ecpm;

        @Override
        public int compareTo(SourceEcpm other) {
            // Orders by source type, then by position id, with nulls first. Example: (null, "a")
            // sorts before ("x", null), and two all-null entries compare equal.
            int result = compare(sourceType, other.sourceType);
            return result != 0 ? result : compare(positionId, other.positionId);
        }

        private static int compare(String a, String b) {
            if (a == null) {
                return b == null ? 0 : -1;
            }
            return b == null ? 1 : a.compareTo(b);
        }
    }

    public static class PositionTypeEcpm implements Comparable<PositionTypeEcpm> {
        public int positionType;
        public String ecpm;

        @Override
        public int compareTo(PositionTypeEcpm other) {
            // Compares position type only; two entries with the same type are equal whatever their
            // ecpm.
            return Integer.compare(positionType, other.positionType);
        }
    }
}

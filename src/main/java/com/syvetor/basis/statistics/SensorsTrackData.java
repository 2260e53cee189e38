package com.syvetor.basis.statistics;

/**
 * Base of the SensorsData event beans; their fields carry {@link AutoSensorsField}.
 */
public class SensorsTrackData {
}

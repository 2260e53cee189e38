package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * Base of the beans sent whole as one statistics event (AdStatisticsReporter.reportBean).
 */
public class StatisticsBean {
}

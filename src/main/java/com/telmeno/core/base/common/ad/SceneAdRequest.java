/*
 * One ad request keyed by a fixed position id, with the scene id, source tag and source detail set
 * later through setters. Only positionId is final; the other fields start as null and can change.
 */
package com.telmeno.core.base.common.ad;

/**
 * 一次广告请求: 广告位, 场景与来源
 */
public class SceneAdRequest {

    private final String positionId;
    private String sceneId;
    private String sourceTag;
    private String sourceDetail;

    /**
     * The position id is set once here and never changes; it is not checked for null.
     */
    public SceneAdRequest(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public String getSourceDetail() {
        return sourceDetail;
    }

    public void setSourceDetail(String sourceDetail) {
        this.sourceDetail = sourceDetail;
    }
}

/*
 * Step upload payload. fastjson serializes its two fields under the names set by the JSONField
 * annotations.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <p/>
 * 描述: 步数上传bean
 *
 */
public class StepData {
    @JSONField(name= "currentStep")
    public float currentStep;
    @JSONField(name= "uploadStepTime")
    public long uploadStepTime;
}

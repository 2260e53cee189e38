/*
 * Serves as a fastjson target whose seven public String fields map to the JSON keys in their
 * annotations; numeric-looking values such as status, infocode or adcode stay unparsed strings.
 */
package com.syvetor.step.location;

import com.alibaba.fastjson.annotation.JSONField;

public class IpLocateResponse {

    @JSONField(name = "status")
    public String status;
    @JSONField(name = "info")
    public String info;
    @JSONField(name = "infocode")
    public String infocode;
    @JSONField(name = "province")
    public String province;
    @JSONField(name = "city")
    public String city;
    @JSONField(name = "adcode")
    public String adcode;
    @JSONField(name = "rectangle")
    public String rectangle;
}

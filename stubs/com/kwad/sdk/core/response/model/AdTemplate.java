// Stand-in for Kuaishou's AdTemplate (com.kwad.sdk.core.response.model.AdTemplate): the ads one response carries.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}

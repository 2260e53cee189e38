// Stand-in for Kuaishou's KsScene (com.kwad.sdk.api.KsScene): one ad request (position id, number of ads, view
// width, reward callback data, and the bid response of a server-side bid), made with its Builder. The stand-in
// load manager builds its ads from it; a bid response's first bid gives the ad's price and creative id.
package com.kwad.sdk.api;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class KsScene {
    final long posId;
    final int adNum;
    final int width;
    final Map<String, String> rewardCallbackExtraData;
    final String bidResponse;

    private KsScene(Builder builder) {
        this.posId = builder.posId;
        this.adNum = builder.adNum;
        this.width = builder.width;
        this.rewardCallbackExtraData = builder.rewardCallbackExtraData;
        this.bidResponse = builder.bidResponse;
    }

    /** The first bid of the bid response, or null when the request has none. */
    JSONObject firstBid() {
        if (bidResponse == null || bidResponse.isEmpty()) {
            return null;
        }
        try {
            JSONArray bids = new JSONObject(bidResponse).optJSONArray("adBids");
            return bids != null ? bids.optJSONObject(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The price of the first bid in cents, 0 without one. */
    int ecpm() {
        JSONObject bid = firstBid();
        if (bid == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(bid.optString("ecpm"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The data of the {@code index}-th ad of this request. */
    AdTemplate newAdTemplate(int index) {
        JSONObject bid = firstBid();
        String creative = bid != null ? bid.optString("creativeId") : "";
        AdInfo info = new AdInfo();
        info.adBaseInfo.productName = "Kuaishou ad " + posId + "-" + (index + 1);
        info.adBaseInfo.adDescription = creative.isEmpty() ? "" : "creative " + creative;
        AdTemplate template = new AdTemplate();
        template.adInfoList.add(info);
        return template;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private int width;
        private Map<String, String> rewardCallbackExtraData = new HashMap<>();
        private String bidResponse;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            this.rewardCallbackExtraData = data;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}

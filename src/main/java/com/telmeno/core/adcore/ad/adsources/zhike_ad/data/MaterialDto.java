/*
 * Serializable ad material record with button, detail, icon, image, label and video strings and an
 * id; Lombok's @Data generates the other accessors, equals and toString.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.Serializable;

import lombok.Data;

@Data
public class MaterialDto implements Serializable {

    private String button;
    private String detail;
    private String icons;
    private String image;
    private String label;
    private String video;
    private int id;


    // Falls back to a default label when no button text is set
    public String getButton(){
        // Lombok generates no getter of its own for button because this method exists; null and
        // empty text take the same branch.
        if(TextUtils.isEmpty(button)){
           return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return button;
    }
}

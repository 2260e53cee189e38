/*
 * Mutable bean that GiftRequest fills with fastjson from the answer's data object. The keys id,
 * amount, name and desc are matched to these setters.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * What a gift request gives: id, amount, name and description.
 */
public class SyhResult {
    private String id;
    /**
     * Stays 0.0 when the data object has no amount key.
     */
    private double amount;
    private String name;
    private String desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

/*
 * Holds the result of adding or removing coins: the user's coin balance after the operation, as a
 * double.
 */
package com.telmeno.core.support.functions.coin.bean;

/**
 * 加减金币的结果
 */
public class OperateCoinInfo {

    /** 操作后用户实际的金币数 */
    private double actualCoin;

    public double getActualCoin() {
        return actualCoin;
    }

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}

/*
 * Holds the account balance as a long, 0 until set.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * The user's account balance.
 */
public class BalanceVo {
    private long balance;

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }
}

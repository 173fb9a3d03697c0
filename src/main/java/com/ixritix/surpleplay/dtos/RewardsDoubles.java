/*
 * Groups three RewardPack references into one holder, set either through the constructor or
 * through the setters. Nothing here checks for null, and each getter returns the stored reference,
 * so changing a returned pack changes the one held here.
 */
package com.ixritix.surpleplay.dtos;

import java.io.Serializable;

public class RewardsDoubles implements Serializable {

    private RewardPack item1;
    private RewardPack item2;
    private RewardPack item3;

    public RewardsDoubles() {
    }

    /**
     * Stores the packs in the order given: the first argument becomes item1, the second item2, the
     * third item3.
     */
    public RewardsDoubles(RewardPack item1, RewardPack item2, RewardPack item3) {
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
    }

    public RewardPack getItem1() {
        return item1;
    }

    /**
     * Sets  value of item1(item1).
     */
    public void setItem1(RewardPack item1) {
        this.item1 = item1;
    }

    public RewardPack getItem2() {
        return item2;
    }

    /**
     * Sets  value of item2(item2).
     */
    public void setItem2(RewardPack item2) {
        this.item2 = item2;
    }

    public RewardPack getItem3() {
        return item3;
    }

    /**
     * Sets  value of item3(item3).
     */
    public void setItem3(RewardPack item3) {
        this.item3 = item3;
    }
}

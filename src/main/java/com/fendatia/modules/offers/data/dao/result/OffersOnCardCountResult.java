/*
 * Plain holder for a single on-card offer count.
 */
package com.fendatia.modules.offers.data.dao.result;

public class OffersOnCardCountResult {
    private int onCardCount;

    public int getCount(){
        return onCardCount;
    }

    public void setCount(int count){
        onCardCount = count;
    }
}

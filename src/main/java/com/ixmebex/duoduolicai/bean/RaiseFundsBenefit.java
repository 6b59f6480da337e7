/*
 * Holds the 收益 figures all, award and lixi as doubles plus a result string, with plain accessors
 * and a toString that lists all four. Unset doubles read 0.0 rather than null, so a missing figure
 * cannot be told apart from zero.
 */
package com.ixmebex.duoduolicai.bean;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.model.Model;

/**
 * 收益
 */
public class RaiseFundsBenefit extends Model {

    private double all;
    private double award;
    private double lixi;
    private String result;

    public RaiseFundsBenefit() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public double getAll() {
        return all;
    }

    public void setAll(double all) {
        this.all = all;
    }

    public double getAward() {
        return award;
    }

    public void setAward(double award) {
        this.award = award;
    }

    public double getLixi() {
        return lixi;
    }

    public void setLixi(double lixi) {
        this.lixi = lixi;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * For all=1.5, award=0.0, lixi=1.5 and a null result, this gives RaiseFundsBenefit{all=1.5,
     * award=0.0, lixi=1.5, result='null'}, with the quotes kept around a null result.
     */
    @Override
    public String toString() {
        return "RaiseFundsBenefit{" +
                "all=" + all +
                ", award=" + award +
                ", lixi=" + lixi +
                ", result='" + result + '\'' +
                '}';
    }
}

/*
 * Holds one end-game puzzle read from JSON under short keys, with a position string, a name and a
 * win-rate text that can be parsed into a number for sorting.
 */
package com.valtaza.chess.endgame;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import stark.common.basic.bean.BaseBean;

@Keep
public class ChessEndGame extends BaseBean {
    @SerializedName("f")
    private String fen;
    @SerializedName("b")
    private String name;
    @SerializedName("c")
    private String winRate;

    public String getFen() {
        return fen;
    }

    public String getName() {
        return name;
    }

    public String getWinRate() {
        return winRate;
    }

    public float getWinRateValue() {
        if (!TextUtils.isEmpty(winRate)) {
            try {
                // Strips the approximate sign and the percent sign, so "≈ 52.5 %" yields 52.5;
                // empty or unparsable text falls through to 0.
                return Float.parseFloat(winRate.replace("≈", "").trim().replace("%", "").trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}

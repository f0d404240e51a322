/*
 * Tracks which end-game indices are unlocked, as a process-wide singleton that loads the list from
 * a preferences store on first use and writes it back as JSON whenever a new index is added. Reads
 * are answered from the in-memory list only.
 */
package com.valtaza.chess.endgame;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ChessEndGameManager {

    private static final String key_unlock_index = "key_unlock_index";

    private static ChessEndGameManager sInstance;

    private SPUtils spUtils;
    private List<Integer> mUnlockedIndexList = new ArrayList<>();

    private ChessEndGameManager() {
        spUtils = SPUtils.getInstance("chessEndGame");
        String jsonText = spUtils.getString(key_unlock_index, "");
        if (!TextUtils.isEmpty(jsonText)) {
            mUnlockedIndexList = GsonUtils.fromJson(jsonText,
                    new TypeToken<List<Integer>>() {}.getType());
        } else {
            mUnlockedIndexList.add(0);
        }
    }

    public static synchronized ChessEndGameManager getInstance() {
        if (sInstance == null) {
            sInstance = new ChessEndGameManager();
        }
        return sInstance;
    }

    private void save() {
        String jsonText = GsonUtils.toJson(mUnlockedIndexList);
        spUtils.put(key_unlock_index, jsonText);
    }

    public boolean isUnlock(int index) {
        return mUnlockedIndexList.contains(index);
    }

    public void setUnlock(int index) {
        // Duplicates are ignored, which also skips the write to storage.
        if (!mUnlockedIndexList.contains(index)) {
            mUnlockedIndexList.add(index);
            save();
        }
    }
}

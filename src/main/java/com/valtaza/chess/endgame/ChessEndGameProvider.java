/*
 * Loads the end-game catalogue from an encrypted asset: the text is read, decrypted, parsed by
 * Gson into ChessEndGame objects, sorted and cached in a static field. The first call to
 * getChessEndGames does all of this work, and later calls return the same list instance.
 */
package com.valtaza.chess.endgame;

import android.os.Build;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import stark.common.basic.utils.AESUtil;
import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.FileUtil;

@Keep
public class ChessEndGameProvider {

    private static final String ASSET_FILE_PATH = "chessEndGame.json";

    private static String decodeJson() {
        String encryptedJson = AssetUtil.readFile2Str(ASSET_FILE_PATH);
        return AESUtil.decrypt(encryptedJson);
    }

    private static void encodeJson() {
        String json = AssetUtil.readFile2Str(ASSET_FILE_PATH);
        String encryptedJson = AESUtil.encrypt(json);
        String filePath = FileUtil.generateFilePathByName("tmp", ASSET_FILE_PATH);
        FileIOUtils.writeFileFromString(FileUtils.getFileByPath(filePath), encryptedJson, false);
    }

    private static List<ChessEndGame> sChessEndGames;

    public static List<ChessEndGame> getChessEndGames() {
        if (sChessEndGames == null) {
            initChessEndGames();
        }
        return sChessEndGames;
    }

    private static void initChessEndGames() {
        String chessEndGameJson = decodeJson();
        List<ChessEndGame> chessEndGames = GsonUtils.fromJson(chessEndGameJson,
                new TypeToken<List<ChessEndGame>>() {}.getType());
        // List.sort needs API 24, so on older devices the games keep their file order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // highest win rate first
            chessEndGames.sort((o1, o2) -> {
                // Negating the sign puts higher rates first: with 80 and 60 the diff is 20, the
                // sign 1 becomes -1, and the 80 game sorts ahead.
                float diff = o1.getWinRateValue() - o2.getWinRateValue();
                return -(diff < 0 ? -1 : diff > 0 ? 1 : 0);
            });
        }
        sChessEndGames = chessEndGames;
    }
}

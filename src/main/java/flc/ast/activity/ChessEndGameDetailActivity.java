/*
 * Runs one chess end-game puzzle: a board with the engine's logic, game sounds, looping background
 * music and a rewarded retract of moves. start packs the chosen end game and its list position
 * into the intent, initData reads them and restarts the logic from the end game's FEN, and the
 * logic reports back through the IGameCallback methods. initData dereferences mGameBoardView and
 * mGameLogic, which initView assigns, so initView must run first. A win or draw reported by the
 * logic unlocks the next end game in its tier.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jjxiangq.learns.R;
import com.valtaza.chess.BaseChessPlayFragment;
import com.valtaza.chess.core.GameBoardView;
import com.valtaza.chess.core.GameConfig;
import com.valtaza.chess.core.GameLogic;
import com.valtaza.chess.core.IGameCallback;
import com.valtaza.chess.core.Position;
import com.valtaza.chess.endgame.ChessEndGame;
import com.valtaza.chess.endgame.ChessEndGameProvider;

import flc.ast.BaseAc;
import flc.ast.PieceResources;
import flc.ast.databinding.ActivityChessEndGameDetailBinding;
import flc.ast.dialog.AdHuiDialog;
import flc.ast.dialog.EndChessDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Acts as the board's callback so engine events (thinking, sounds, results) come back to this
 * screen.
 */
public class ChessEndGameDetailActivity extends BaseAc<ActivityChessEndGameDetailBinding> implements IGameCallback {
    private GameBoardView mGameBoardView;
    public GameLogic mGameLogic;
    // 是否电脑先手
    private boolean isComputerFirst = false;
    // 音效开关
    private boolean mSoundEnable = true;
    // 背景音开关
    private boolean mEnableBgm;
    // 是否处于暂停状态
    private boolean isPaused = false;
    // AI棋力
    private int mAiLevel = 0;
    private int mHandicap = 0;
    // 背景音乐播放器
    private MediaPlayer mMediaPlayer;
    // 棋类音效
    private SoundPool mSoundPool;
    // 棋类音效
    private LinkedList<Integer> mSoundList;
    private ChessEndGame mEndGame;
    private int mEndGameIndex = 0;
    /**
     * Shared by every instance and holds one piece image set, so the board's piece theme index 0
     * selects it.
     */
    public static final List<int[]> sDefPieceResList = new ArrayList<>();
    static {
        sDefPieceResList.add(PieceResources.DEFAULT_PIECES);
    }

    /**
     * Without a ChessEndGame under "data" the board is not restarted here and mEndGame stays null,
     * which makes replay fall back to a handicap start.
     */
    private void initGameLogic() {
        mGameLogic.setCallback(this);
        mGameLogic.setLevel(mAiLevel);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable object = intent.getSerializableExtra("data");
            if (object instanceof ChessEndGame) {
                ChessEndGame game = (ChessEndGame) object;
                mEndGame = game;
                showEndChessDialog(game.getName());
                // The name's second-to-last character picks the title: for a name like "XvsY" it
                // is 's', so the jiang_text string is appended.
                if (mEndGame.getName().charAt(mEndGame.getName().length() - 2) == 's') {
                    mDataBinding.titleText.setText(mEndGame.getName() + getString(R.string.jiang_text));
                } else {
                    mDataBinding.titleText.setText(mEndGame.getName());
                }
                mGameLogic.restart(isComputerFirst,game.getFen());
                // The list position is kept only for the unlock step in onPlayRet.
                mEndGameIndex = intent.getIntExtra("pos", 0);
            }
        }
    }

    private String getBgmAssetPath() {
        return "gaoshanliushui.mp3";
    }

    /**
     * Sound ids are stored in the same order as GameConfig.SOUND_RES_ARRAY, so a position in that
     * array maps to its loaded sound id.
     */
    private void initSoundPool() {
        mSoundList = new LinkedList<>();
        mSoundPool = new SoundPool.Builder().setMaxStreams(GameConfig.SOUND_RES_ARRAY.length).build();
        for (int resId : GameConfig.SOUND_RES_ARRAY) {
            int soundId = mSoundPool.load(this, resId, 1);
            mSoundList.add(soundId);
        }
    }

    /**
     * The opening book is static on Position, so once loaded it is not read again for later games.
     */
    private void loadBookData() {
        if (Position.bookLoadOk) {
            return;
        }
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean ret = false;
                try {
                    // Reading the asset runs off the UI thread; an IOException leaves ret false.
                    ret = Position.loadBook(getAssets().open("chessBook.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onNext(ret);
            }

            @Override
            public void accept(Boolean isOk) {
                // The board is redrawn whether or not the book loaded.
                mGameBoardView.invalidate();
            }
        });
    }

    /**
     * Called from initData and again from every onResume, so changed preferences take effect when
     * the screen returns.
     */
    private void loadSetConfig() {
        mSoundEnable = SPUtils.getInstance().getBoolean("audio", true);
        mEnableBgm = SPUtils.getInstance().getBoolean("music", true);
        mHandicap = SPUtils.getInstance().getInt("set", 0);
        // The AI strength is always reset to 0 here.
        mAiLevel = 0;
        isComputerFirst = SPUtils.getInstance().getBoolean("first",false);

        mGameLogic.setLevel(mAiLevel);
        mGameBoardView.setPieceTheme(0);
        mGameBoardView.setBackgroundResource(R.drawable.aaboard);
    }

    @Override
    public void initData() {
        loadSetConfig();
        initGameLogic();
        initSoundPool();
        loadBookData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.ev1Container);
        getStartEvent5(mDataBinding.ev5Container);
        mGameBoardView = mDataBinding.chessBoard;
        mGameBoardView.setPieceResList(sDefPieceResList);
        mGameLogic = mGameBoardView.getGameLogic();
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.replayButton.setOnClickListener(this);
        mDataBinding.regretLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick())
            return;

        if (v.getId() == R.id.ivBack){
            onBackPressed();
        }else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int vId = view.getId();
        if (vId == R.id.ivReplay) {
            onClickReplay();
        } else if (vId == R.id.flRegret) {
            showAdDialog();
        }
    }

    /**
     * Replays the same puzzle from its FEN; only without an end game does the stored handicap
     * setting apply.
     */
    public void onClickReplay() {
        if (this.mEndGame != null) {
            mGameLogic.restart(isComputerFirst, this.mEndGame.getFen());
        } else {
            mGameLogic.restart(isComputerFirst, mHandicap);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopBgm();
        // Assumes initData has run, since initSoundPool is what creates the pool.
        mSoundPool.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases the player entirely, so onResume builds a new one.
        stopBgm();
    }

    public void onPlayRet(BaseChessPlayFragment.PlayResult result, @StringRes int messageId) {
        ToastUtils.showShort(messageId);
        // Only wins and draws in an end game can unlock anything; a loss just shows the toast.
        if (this.mEndGame != null && (result == BaseChessPlayFragment.PlayResult.WIN || result == BaseChessPlayFragment.PlayResult.FAIR)) {
            // Nothing follows the last entry of the whole list.
            if (mEndGameIndex >= ChessEndGameProvider.getChessEndGames().size() - 1) {
                return;
            }
            // The list reads each tier's manager by row: find the tier whose row mEndGameIndex holds
            // this end game and unlock the next row there.
            List<ChessEndGame> games = ChessEndGameProvider.getChessEndGames();
            // step is the list size divided by three, rounded up: with 10 games step is 4, so
            // tiers start at 0, 4 and 8, and for position 1 the entries 1, 5 and 9 are compared by
            // FEN.
            int step = (games.size() + 2) / 3;
            for (int tier = 0; tier < 3; tier++) {
                int i = tier * step + mEndGameIndex;
                if (i < games.size() && games.get(i).getFen().equals(mEndGame.getFen())) {
                    // A tier is unlocked only when its entry at that row has the same FEN as the
                    // game just played.
                    EndGameStatCallback.unlock(tier, mEndGameIndex + 1);
                }
            }
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        loadSetConfig();
        // Restarts music if enabled, or stops it if the preference was turned off while away.
        playBgm();
        if (isPaused) {
            isPaused = false;
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        }
    }





    @Override
    public void postEndThink() {
        // Closes the thinking dialog opened by postStartThink.
        hideDialog();
    }

    @Override
    public void postPlaySound(int soundRes) {
        if (mSoundPool != null && mSoundEnable) {
            // soundRes is used as a position in mSoundList, not as a raw resource id.
            int soundId = mSoundList.get(soundRes);
            mSoundPool.play(soundId, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void postShowMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void postStartThink() {
        showDialog(getString(R.string.opponent_thinking));
    }

    @Override
    public void postShowMessage(int resId) {
        // Results are handled on the UI thread because toasts and unlocking follow.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Timeouts are counted too: the computer taking too long is a win and both sides
                // taking too long is a draw.
                if (resId == R.string.congratulations_you_win || resId == R.string.pc_play_too_long_as_lose) {
                    // 赢棋
                    onPlayRet(BaseChessPlayFragment.PlayResult.WIN, resId);
                } else if (resId == R.string.you_lose_and_try_again || resId == R.string.play_too_long_as_lose) {
                    // 输棋
                    onPlayRet(BaseChessPlayFragment.PlayResult.LOSE, resId);
                } else if (resId == R.string.standoff_as_draw || resId == R.string.both_too_long_as_draw) {
                    // 平局
                    onPlayRet(BaseChessPlayFragment.PlayResult.FAIR, resId);
                } else {
                    // Any other message is shown as a toast without affecting progress.
                    ToastUtils.showShort(resId);
                }
            }
        });
    }

    private void stopBgm() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            // Clearing the field lets playBgm know it must create a new player.
            mMediaPlayer = null;
        }
    }

    private void playBgm() {
        if (!mEnableBgm) {
            stopBgm();
            return;
        }
        String assetBgmPath = getBgmAssetPath();
        if (TextUtils.isEmpty(assetBgmPath)) {
            return;
        }
        // An existing player is left alone, so repeated resumes do not restart the track.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setLooping(true); // 设置循环播放
            mMediaPlayer.setOnPreparedListener(player -> player.start()); // 设置准备完成监听器
            // The descriptor can be closed once setDataSource returns; playback begins in the
            // prepared listener after prepareAsync completes.
            try (AssetFileDescriptor afd = getAssets().openFd(assetBgmPath)) {
                mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mMediaPlayer.prepareAsync(); // 异步准备，避免UI卡顿
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showAdDialog() {
        AdHuiDialog adHuiDialog = new AdHuiDialog(mContext);
        adHuiDialog.setListener(new AdHuiDialog.AdHuiDialogListener() {
            @Override
            public void onAdConfirm() {
                // The retract is tied to the reward callback, not to the confirm tap itself.
                EventStatProxy.getInstance().statEvent4(ChessEndGameDetailActivity.this, new IEventStat.IStatEventRewardCallback() {
                    @Override
                    public void onStatOKCb() {

                    }

                    @Override
                    public void onStatRewardCb(int i) {
                        onClickRegret();
                    }
                });
            }
        });
        adHuiDialog.show();
    }

    private void showEndChessDialog(String title) {
        EndChessDialog endChessDialog = new EndChessDialog(mContext);
        // The first side's name is everything before the last 'v' in the title.
        String aName = title.substring(0,title.lastIndexOf("v"));
        // Uses the same second-to-last 's' test as the title: a match shows jiang_text, otherwise
        // the text after the last 's'.
        String bName = mEndGame.getName().charAt(mEndGame.getName().length() - 2) == 's' ? getString(R.string.jiang_text) : title.substring(title.lastIndexOf("s")+1,title.length());
        endChessDialog.personA = aName;
        endChessDialog.personB = bName;
        endChessDialog.show();
    }


    /**
     * The "data" and "pos" extras set here are the ones initGameLogic reads.
     */
    public static void start(Context context, ChessEndGame game, int pos) {
        Intent intent = IntentUtil.getIntent(context, ChessEndGameDetailActivity.class);
        intent.putExtra("data", game);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    private void onClickRegret() {
        // Called only after the rewarded callback, so each reward takes back moves once.
        mGameLogic.retract();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_chess_end_game_detail;
    }
}

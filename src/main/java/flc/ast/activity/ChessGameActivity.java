/*
 * Runs one chess match against the computer on a GameBoardView and ties the board's GameLogic
 * callbacks to timers, sounds, captured-piece lists and end-of-game dialogs. postStartThink pauses
 * the global timer and the per-move countdown while the engine thinks, and postEndThink resumes
 * the global timer and starts a new countdown for the player. mCurrentStep picks the countdown
 * length: 30 seconds for steps one to three, 90 after that. When a countdown reaches its end, the
 * time-over popup opens. onResume reads sound, music, handicap and first-move settings from
 * SPUtils, and the launch flag "type" turns on random mode, which draws a random AI level.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jjxiangq.learns.R;
import com.lxj.xpopup.XPopup;
import com.valtaza.chess.core.GameBoardView;
import com.valtaza.chess.core.GameConfig;
import com.valtaza.chess.core.GameLogic;
import com.valtaza.chess.core.IGameCallback;
import com.valtaza.chess.core.IGameCallback1;
import com.valtaza.chess.core.Position;

import flc.ast.BaseAc;
import flc.ast.PieceResources;
import flc.ast.adapter.ChiAdapter;
import flc.ast.databinding.ActivityChessGameBinding;
import flc.ast.dialog.AdHuiDialog;
import flc.ast.dialog.BackDialog;
import flc.ast.dialog.DogfallDialog;
import flc.ast.dialog.FailureDialog;
import flc.ast.dialog.RandomDialog;
import flc.ast.dialog.SuccessDialog;
import flc.ast.popup.ChiPopup;
import flc.ast.popup.JiangJunPopup;
import flc.ast.popup.JueShaPopup;
import flc.ast.popup.TimeSuperPopup;

import in.allario.countdowntimer.CountDownTimer2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.CountDownTimer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Serves as the screen and as both engine callback sinks; initGameLogic must register it before
 * restart so the events restart fires reach these methods.
 */
public class ChessGameActivity extends BaseAc<ActivityChessGameBinding> implements IGameCallback, IGameCallback1 {
    /**
     * Owned by the board view and taken from it in initView; every later call to GameLogic assumes
     * initView has already run.
     */
    public GameLogic mGameLogic;

    private GameBoardView mGameBoardView;
    /**
     * The capture list backed by getSideEatingMap, shown in aiList; mMeChiAdapter mirrors it with
     * getMineEatingMap and mineList.
     */
    private ChiAdapter mAiChiAdapter;
    private ChiAdapter mMeChiAdapter;
    /**
     * Static and filled once by the static block, so every instance hands the board the same
     * one-entry piece theme list.
     */
    public static final List<int[]> sDefPieceResList = new ArrayList<>();

    private boolean mSoundEnable;
    private boolean mEnableBgm;
    /**
     * Read from the "set" preference (default 0) and passed to GameLogic.restart on each new game
     * or replay.
     */
    private int mHandicap;
    private int mAiLevel;

    /**
     * Comes from the "type" extra written by start(); it picks the title and background art and
     * lets loadSetConfig draw a random AI level.
     */
    private boolean mGameRandomType;
    public boolean isComputerFirst = false;  // 是否电脑先行
    /**
     * Gates onBackPressed: the result dialogs set it to true before calling onBackPressed, so the
     * screen finishes rather than opening the back dialog again.
     */
    private boolean mCanExit;

    private boolean isPaused = false;  // 标记 MediaPlayer 是否已暂停
    private SoundPool mSoundPool;
    /**
     * Sound ids in the order of GameConfig.SOUND_RES_ARRAY, so postPlaySound can use its index
     * argument directly.
     */
    private LinkedList<Integer> mSoundList;
    private MediaPlayer mMediaPlayer;
    public CountDownTimer2 mCountDownTimerSupport;  // 全局时间
    private CountDownTimer mCurrentCountDownTimer;  // 每回合的时间
    /**
     * 10 × 60 × 1000 = 600000 ms, counted down in 1000 ms ticks by mCountDownTimerSupport.
     */
    private long mTotalTime = 10 * 60 * 1000;       // 全局时间
    private int mThreeTime = 30;  // 前三步的时间
    int mNineTime = 90;  // 前三步以后的时间
    private long mIntervalTime = 1000;
    /**
     * Counts the player's turns for the countdown choice. showCurrentTime raises it by one,
     * onClickRegret lowers it by two, and onClickReplay resets it to 0.
     */
    private int mCurrentStep = 0;

    static {
        sDefPieceResList.add(PieceResources.DEFAULT_PIECES);
    }


    /**
     * Empties both capture lists for a replay, and notifies an adapter only if its list had
     * entries.
     */
    private void clearChiData() {
        if (!CollectionUtils.isEmpty(mAiChiAdapter.getData())) {
            mAiChiAdapter.getData().clear();
            mAiChiAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(mMeChiAdapter.getData())) {
            mMeChiAdapter.getData().clear();
            mMeChiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up both capture lists as horizontal rows. Each adapter gets the board view, so this
     * must run after mGameBoardView is assigned in initView.
     */
    private void defChiStyle() {

        //ai
        mDataBinding.aiList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAiChiAdapter = new ChiAdapter();
        mAiChiAdapter.boardView = mGameBoardView;
        mDataBinding.aiList.setAdapter(mAiChiAdapter);
        //me
        mDataBinding.mineList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mMeChiAdapter = new ChiAdapter();
        mMeChiAdapter.boardView = mGameBoardView;
        mDataBinding.mineList.setAdapter(mMeChiAdapter);
    }

    /**
     * Order matters: callbacks first, then the level, then restart, so the engine plays at the
     * chosen level and its start-up events are delivered.
     */
    public void initGameLogic() {
        mGameLogic.setCallback(this);
        mGameLogic.setGameCallback1(this);
        // 设置AI等级
        mGameLogic.setLevel(mAiLevel);
        // 重新开始游戏
        mGameLogic.restart(isComputerFirst, mHandicap);
    }

    /**
     * Loads every sound resource with priority 1 and allows as many streams as there are sounds,
     * so all of them can play at once.
     */
    public void initSoundPool() {
        mSoundList = new LinkedList<>();
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(GameConfig.SOUND_RES_ARRAY.length)
                .build();
        for (int res : GameConfig.SOUND_RES_ARRAY) {
            int id = mSoundPool.load(this, res, 1);
            mSoundList.add(id);
        }
    }

    /**
     * Prepared listener for playBgm: prepareAsync returns before the audio is ready, so playback
     * starts here.
     */
    private static void playPrepared(MediaPlayer mediaPlayer) {
        // 准备完成后开始播放
        mediaPlayer.start();
    }

    /**
     * Reads the opening book once, off the UI thread. When Position.bookLoadOk is already true, it
     * returns at once.
     */
    public void loadBookData() {
        if (Position.bookLoadOk) {
            return;
        }
        RxUtil.create(new RxUtil.Callback<Boolean>() {

            @Override
            public void accept(Boolean b) {
                // Redraws the board when loading ends, whether or not the book loaded.
                mGameBoardView.invalidate();
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean success = false;
                try {
                    // An IOException leaves success false; that false is still emitted, so the
                    // subscriber always runs.
                    success = Position.loadBook(getAssets().open("chessBook.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onNext(success);
            }
        });
    }

    public void loadSetConfig() {
        mSoundEnable = SPUtils.getInstance().getBoolean("audio", true);
        mEnableBgm = SPUtils.getInstance().getBoolean("music", true);
        mHandicap = SPUtils.getInstance().getInt("set", 0);
        // Random mode: nextInt(3) yields 0 to 2, so the level falls between 2 and 4. Otherwise it
        // is fixed at 2.
        if (mGameRandomType) {
            mAiLevel = new Random().nextInt(3) + 2;
        } else {
            mAiLevel = 2;
        }
        isComputerFirst = SPUtils.getInstance().getBoolean("first", false);
        // Applied to GameLogic right away, because this runs on every resume and not only at game
        // start.
        mGameLogic.setLevel(mAiLevel);
        mGameBoardView.setPieceTheme(0);
        mGameBoardView.setBackgroundResource(R.drawable.aaboard);
    }

    /**
     * Takes back the last move. The capture lists are rebuilt from the engine maps because a
     * retraction can undo a capture.
     */
    private void onClickRegret() {
        mGameLogic.retract();
        refreshChiData();
        // Steps back two turns, then showCurrentTime adds one back. From step 5: 5 → 3 → 4, so the
        // countdown is 90 s. At step 1 nothing is subtracted and it becomes 2, a 30 s countdown.
        if (mCurrentStep >= 2) {
            mCurrentStep = mCurrentStep - 2;
        }
        showCurrentTime();
    }

    /**
     * If music is off, any running player is released. Otherwise a looping player is created only
     * if none exists, so repeated resumes do not stack players.
     */
    private void playBgm() {
        if (!mEnableBgm) {
            stopBgm();
            return;
        }

        String filePath = getBgmAssetPath();
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(ChessGameActivity::playPrepared);
            // try-with-resources closes the asset descriptor after setDataSource; a failure is
            // printed and the player stays unprepared.
            try (AssetFileDescriptor fd = getAssets().openFd(filePath)) {
                mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A null map clears that side's list in place; otherwise the adapter takes the map's entries.
     */
    private void refreshChiData() {
        Map<Integer, Integer> eatingMap = mGameLogic.getMineEatingMap();
        if (null != eatingMap) {
            mMeChiAdapter.setList(eatingMap.entrySet());
        } else {
            mMeChiAdapter.getData().clear();
            mMeChiAdapter.notifyDataSetChanged();
        }

        Map<Integer, Integer> chMap = mGameLogic.getSideEatingMap();
        if (null != chMap) {
            mAiChiAdapter.setList(chMap.entrySet());
        } else {
            mAiChiAdapter.getData().clear();
            mAiChiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes the 10-minute global timer with its tick listener; onClickReplay and postEndThink
     * start it later.
     */
    private void setAllTime() {
        mCountDownTimerSupport = new CountDownTimer2(mTotalTime, mIntervalTime);
        mCountDownTimerSupport.listener = new ChessCountDownCallback(this);
    }

    /**
     * A regret happens only through onStatRewardCb of the reward event, not when the dialog is
     * simply confirmed.
     */
    private void showAdDialog() {
        AdHuiDialog adHuiDialog = new AdHuiDialog(mContext);
        adHuiDialog.setListener(new AdHuiDialog.AdHuiDialogListener() {
            @Override
            public void onAdConfirm() {
                EventStatProxy.getInstance().statEvent4(ChessGameActivity.this, new IEventStat.IStatEventRewardCallback() {
                    @Override
                    public void onStatOKCb() {

                    }

                    @Override
                    public void onStatRewardCb(int rewardCount) {
                        onClickRegret();
                    }
                });
            }
        });
        adHuiDialog.show();
    }

    private void showBackDialog() {
        BackDialog backDialog = new BackDialog(mContext);
        backDialog.setListener(new ChessGameActivityBackListener(this));
        backDialog.show();
    }

    private void showChiPopup() {
        XPopup.Builder builder = new XPopup.Builder(mContext).hasBlurBg(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false);
        ChiPopup chiPopup = new ChiPopup(mContext);
        builder.asCustom(chiPopup).show();
    }

    /**
     * Stops any running per-move countdown and counts a new step. Steps 1 to 3 get mThreeTime (30
     * s) and later steps get mNineTime (90 s). Each tick shows the seconds left, and the text
     * colour changes at 0. When the countdown ends, the time-over popup opens.
     */
    public void showCurrentTime() {
        if (mCurrentCountDownTimer != null) {
            mCurrentCountDownTimer.stop();
            mCurrentCountDownTimer = null;
        }
        ++mCurrentStep;
        if (mCurrentStep <= 3) {  // 前三步
            mCurrentCountDownTimer = new CountDownTimer(mThreeTime);
        } else {  // 第四步以后
            mCurrentCountDownTimer = new CountDownTimer(mNineTime);
        }

        mCurrentCountDownTimer.setListener(new CountDownTimer.IListener() {
            @Override
            public void onUpdateTime(int second) {
                mDataBinding.countDownText.setText(second + "");
                if (second == 0) {
                    mDataBinding.countDownText.setTextColor(Color.parseColor("#FFFF3030"));
                } else {
                    mDataBinding.countDownText.setTextColor(Color.parseColor("#FFFFFFFF"));
                }
            }

            @Override
            public void onEnd() {
                showSupTimePopup();
            }
        });
        mCurrentCountDownTimer.restart();
        // Makes the countdown cover visible; postStartThink hides it again while the engine
        // thinks.
        mDataBinding.coverLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Draw result: the first action leaves the screen, the second starts a new game.
     */
    private void showDogFallDialog() {
        DogfallDialog dogfallDialog = new DogfallDialog(mContext);
        dogfallDialog.setListener(new DogfallDialog.DogfallDialogListener() {
            @Override
            public void onPrimaryAction() {
                mCanExit = true;
                ChessGameActivity.this.onBackPressed();
            }

            @Override
            public void onSecondaryAction() {
                onClickReplay();
            }
        });
        dogfallDialog.show();
    }

    public void showFailureDialog() {
        FailureDialog failureDialog = new FailureDialog(mContext);
        failureDialog.setListener(new FailureDialog.FailureDialogListener() {

            @Override
            public void onPrimaryAction() {
                mCanExit = true;
                ChessGameActivity.this.onBackPressed();
            }

            @Override
            public void onSecondaryAction() {
                onClickReplay();
            }
        });
        failureDialog.show();
    }

    private void showJiangJunPopup() {
        XPopup.Builder builder = new XPopup.Builder(mContext).hasBlurBg(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false);
        JiangJunPopup jiangJunPopup = new JiangJunPopup(mContext);
        builder.asCustom(jiangJunPopup).show();
    }

    private void showJueShaPopup() {
        XPopup.Builder builder = new XPopup.Builder(mContext).hasBlurBg(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false);
        JueShaPopup jueShaPopup = new JueShaPopup(mContext);
        builder.asCustom(jueShaPopup).show();
    }

    /**
     * Same countdown as showCurrentTime, but always mNineTime seconds, and it leaves mCurrentStep
     * unchanged.
     */
    void showLastTime() {
        if (mCurrentCountDownTimer != null) {
            mCurrentCountDownTimer.stop();
            mCurrentCountDownTimer = null;
        }

        mCurrentCountDownTimer = new CountDownTimer(mNineTime);
        mCurrentCountDownTimer.setListener(new CountDownTimer.IListener() {
            @Override
            public void onUpdateTime(int second) {
                mDataBinding.countDownText.setText(second + "");
                if (second == 0) {
                    mDataBinding.countDownText.setTextColor(Color.parseColor("#FFFF3030"));
                } else {
                    mDataBinding.countDownText.setTextColor(Color.parseColor("#FFFFFFFF"));
                }
            }

            @Override
            public void onEnd() {
                showSupTimePopup();
            }
        });
        mCurrentCountDownTimer.restart();
        mDataBinding.coverLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opening dialog, shown from initData; it gets the random-mode flag and a listener that keeps
     * a reference to this activity.
     */
    private void showRandomDialog() {
        RandomDialog randomDialog = new RandomDialog(mContext);
        randomDialog.hasRandom = mGameRandomType;
        randomDialog.setListener(new ChessGameActivityRandomListener(this));
        randomDialog.show();
    }

    private void showSuccessDialog() {
        SuccessDialog successDialog = new SuccessDialog(mContext);
        successDialog.setListener(new SuccessDialog.SuccessListener() {
            @Override
            public void onCancel() {
                onClickReplay();
            }

            @Override
            public void onConfirm() {
                mCanExit = true;
                ChessGameActivity.this.onBackPressed();
            }
        });
        successDialog.show();
    }

    /**
     * Timeout: stops the global timer through reset(true) and the per-move countdown, then shows a
     * popup that cannot be closed by tapping outside it. Its result goes to ChessFailureListener.
     */
    public void showSupTimePopup() {
        mCountDownTimerSupport.reset(true);
        mCurrentCountDownTimer.stop();
        TimeSuperPopup timeSuperPopup = new TimeSuperPopup(mContext);
        timeSuperPopup.setListener(new ChessFailureListener(this));
        XPopup.Builder builder = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .hasBlurBg(false)
                .hasShadowBg(false);
        builder.asCustom(timeSuperPopup).show();
    }

    /**
     * Launches the game. The boolean is stored as "type" and read back in initView as
     * mGameRandomType.
     */
    public static void start(Context context, boolean type) {
        Intent intent = IntentUtil.getIntent(context, ChessGameActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Stops and releases the player and sets it to null, so the next playBgm builds a fresh one.
     */
    private void stopBgm() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void initData() {
        showRandomDialog();
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.ev5Container);

        // The default of false means a launch without the extra opens the non-random mode.
        mGameRandomType = getIntent().getBooleanExtra("type", false);
        if (mGameRandomType) {
            mDataBinding.titleImage.setImageResource(R.drawable.asuijixiangqi2);
            mDataBinding.scrollView.setBackgroundResource(R.drawable.axiangqibj);
        } else {
            mDataBinding.titleImage.setImageResource(R.drawable.azhuanyeqishi2);
            mDataBinding.scrollView.setBackgroundResource(R.drawable.axinshouqishibj);
        }
        // 设置总时间
        setAllTime();

        mCanExit = false;
        mGameBoardView = mDataBinding.chessBoard;
        // 设置棋子资源
        mGameBoardView.setPieceResList(sDefPieceResList);
        // 获取游戏逻辑
        mGameLogic = mGameBoardView.getGameLogic();
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.replayButton.setOnClickListener(this);
        mDataBinding.regretLayout.setOnClickListener(this);

        defChiStyle();
    }

    @Override
    public void onBackPressed() {
        // Without the flag, every back press goes through the back dialog.
        if (mCanExit) {
            finish();
        } else {
            showBackDialog();
        }
    }

    @Override
    public void onClick(View view) {
        // Drops rapid repeat clicks before any view is handled; other ids go on to the base class.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    /**
     * The regret control opens the ad dialog first; the replay control restarts at once.
     */
    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.flRegret) {
            showAdDialog();
        } else if (id == R.id.ivReplay) {
            onClickReplay();
        }
    }

    /**
     * If the player moves first, the global timer is cancelled, refilled to its full duration, and
     * started, and step 0 becomes 1, giving a 30 s countdown. If the computer moves first, the
     * timers are left to postEndThink after the engine's move.
     */
    public void onClickReplay() {
        clearChiData();
        if (!isComputerFirst) {
            // 重置全局计时并重新开始
            if (mCountDownTimerSupport.timer != null) {
                mCountDownTimerSupport.cancelTimer();
            }
            mCountDownTimerSupport.remaining = mCountDownTimerSupport.duration;
            mCountDownTimerSupport.state = 3;
            mCountDownTimerSupport.startTimer();
            mCurrentStep = 0;
            showCurrentTime();
        }

        // Done after the timer reset, so the engine starts again with the current first-move and
        // handicap settings.
        mGameLogic.restart(isComputerFirst, mHandicap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopBgm();
        // The pool exists only once the opening dialog has set the game up.
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        // Null checks cover the case where the screen is destroyed before timers or sounds exist.
        if (mCountDownTimerSupport != null) {
            mCountDownTimerSupport.reset(true);
        }
        if (mCurrentCountDownTimer != null) {
            mCurrentCountDownTimer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Releasing on pause means music starts from the beginning on the next resume, through
        // playBgm.
        stopBgm();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings are read again on each resume, so changes made on another screen apply to this
        // game.
        loadSetConfig();

        playBgm();

        // 恢复音乐播放
        if (isPaused) {
            isPaused = false;
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_chess_game;
    }

    @Override
    public void postChessEating(boolean isMine, int id) {  // 吃子

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showChiPopup();
                if (isMine) {
                    Map<Integer, Integer> map = mGameLogic.getMineEatingMap();
                    mMeChiAdapter.setList(map.entrySet());
                } else {
                    Map<Integer, Integer> map = mGameLogic.getSideEatingMap();
                    mAiChiAdapter.setList(map.entrySet());
                }
            }
        });
    }

    @Override
    public void postEndThink() {  // 结束电脑自己思考

        // hideDialog is called before the UI-thread post.
        hideDialog();
        runOnUiThread(() -> {
            // The global timer goes on, whether or not postStartThink paused it. A new per-move
            // countdown then starts for the player's turn.
            mCountDownTimerSupport.startTimer();
            showCurrentTime();
        });
    }

    @Override
    public void postPlaySound(int which) {  // 播放声音

        // Indexes 6 and 7 each show their popup before the sound check, so the popups appear even
        // with sound off or no pool.
        if (which == 6) {
            showJueShaPopup();
        } else if (which == 7) {
            showJiangJunPopup();
        }

        if (mSoundPool == null || !mSoundEnable) {
            return;
        }
        // The index is used as given, so it must be within the size of GameConfig.SOUND_RES_ARRAY.
        int id = mSoundList.get(which);
        mSoundPool.play(id, 1, 1, 0, 0, 1);
    }

    @Override
    public void postShowMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void postStartThink() { //开始电脑自己思考

        showDialog(getString(R.string.opponent_thinking));
        runOnUiThread(() -> {
            // The global timer is only touched when it runs (state 1); 2 is stored after cancelTimer().
            if (mCountDownTimerSupport.timer != null && mCountDownTimerSupport.state == 1) {  // 如果是计数中
                mCountDownTimerSupport.cancelTimer();
                mCountDownTimerSupport.state = 2;  // 暂停
            }
            // Clears the countdown text and hides the cover while the engine thinks; postEndThink
            // brings them back through showCurrentTime.
            if (mCurrentCountDownTimer != null) {
                mCurrentCountDownTimer.stop();
                mDataBinding.countDownText.setText("");
                mDataBinding.coverLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void postShowMessage(int which) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCountDownTimerSupport.reset(true);
                mCurrentCountDownTimer.stop();

                switch (which) {
                    case R.string.congratulations_you_win:
                    case R.string.pc_play_too_long_as_lose:  // 电脑超时判输
                        showSuccessDialog();
                        break;
                    case R.string.you_lose_and_try_again:
                    case R.string.play_too_long_as_lose:  // 你超时,判输
                        showFailureDialog();
                        break;
                    case R.string.standoff_as_draw:
                    case R.string.both_too_long_as_draw:  // 都超时判和
                        showDogFallDialog();
                        break;
                    default:
                        ToastUtils.showShort(which);
                        break;
                }
            }
        });
    }


    /**
     * The music asset is fixed; playBgm still skips playback when this returns an empty path.
     */
    private String getBgmAssetPath() {
        return "gaoshanliushui.mp3";
    }

    /**
     * Lets the splash set the game up when its fade ends.
     */
    public static class ChessGameActivityRandomListener implements RandomDialog.RandomDialogListener {
        /**
         * Strong reference to the activity, kept for as long as the dialog holds this listener.
         */
        public final ChessGameActivity activity;

        public ChessGameActivityRandomListener(ChessGameActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Lets the back dialog's confirm finish the game screen.
     */
    public static class ChessGameActivityBackListener implements BackDialog.BackDialogListener {
        /**
         * Keeps the activity for the back dialog's callbacks; the instance is created in
         * showBackDialog.
         */
        public final ChessGameActivity activity;

        public ChessGameActivityBackListener(ChessGameActivity activity) {
            this.activity = activity;
        }
    }
}

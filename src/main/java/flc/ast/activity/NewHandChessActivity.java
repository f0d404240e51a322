/*
 * Runs a beginner chess game against the AI on a GameBoardView, driving the GameLogic that the
 * view owns. initView wires the board and, depending on whether a position is saved under "game",
 * shows either the go-on dialog or the new-game dialog. initData then loads preferences, sounds
 * and the opening book. GameLogic reports back through the IGameCallback methods, which play
 * sounds, refresh the two captured-piece lists and open the win, loss or draw dialogs.
 * saveCurrentFenAndChiData stores the position and captured pieces. Back presses open the exit
 * dialog until a result dialog sets mCanExit.
 */
package flc.ast.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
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
import flc.ast.databinding.ActivityNewHandChessBinding;
import flc.ast.dialog.AdHuiDialog;
import flc.ast.dialog.DogfallDialog;
import flc.ast.dialog.FailureDialog;
import flc.ast.dialog.NewHandDialog;
import flc.ast.dialog.NewHandExistDialog;
import flc.ast.dialog.NewHandGoOnDialog;
import flc.ast.dialog.SuccessDialog;
import flc.ast.manager.ChiCollectManager;
import flc.ast.manager.CollectListManager;
import flc.ast.popup.ChiPopup;
import flc.ast.popup.JiangJunPopup;
import flc.ast.popup.JueShaPopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class NewHandChessActivity extends BaseAc<ActivityNewHandChessBinding> implements IGameCallback, IGameCallback1 {
    // 判断电脑是否先走
    private boolean isComputerFirst = false;
    // 定义棋盘视图和棋盘逻辑对象
    private GameBoardView mGameBoardView;
    /**
     * Assigned in initView from the board view, so every method that touches it depends on
     * initView having run first.
     */
    public GameLogic mGameLogic;

    // 是否可点击退出
    private boolean mCanExit;

    /**
     * Static, so it is shared by every instance; the static block fills it once with the default
     * piece set, and initView hands it to the board.
     */
    public static final List<int[]> sDefPieceResList = new ArrayList<>();

    static {
        sDefPieceResList.add(PieceResources.DEFAULT_PIECES);
    }

    // 初始化吃子适配器数据
    private void clearChiData() {
        // Each list is cleared in place and the adapter is notified only when the list had items,
        // so an empty list causes no redraw.
        if (!CollectionUtils.isEmpty(mAiChiAdapter.getData())) {
            mAiChiAdapter.getData().clear();
            mAiChiAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(mMeChiAdapter.getData())) {
            mMeChiAdapter.getData().clear();
            mMeChiAdapter.notifyDataSetChanged();
        }
    }

    // 初始化吃子样式适配器
    private ChiAdapter mAiChiAdapter, mMeChiAdapter;

    /**
     * Both captured-piece lists scroll horizontally, and each adapter gets the same board view
     * reference; this runs at the end of initView, after mGameBoardView is set.
     */
    private void defChiStyle() {
        mDataBinding.aiList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAiChiAdapter = new ChiAdapter();
        mAiChiAdapter.boardView = mGameBoardView;
        mDataBinding.aiList.setAdapter(mAiChiAdapter);
        mDataBinding.mineList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mMeChiAdapter = new ChiAdapter();
        mMeChiAdapter.boardView = mGameBoardView;
        mDataBinding.mineList.setAdapter(mMeChiAdapter);
    }

    // 是否继续上次的棋局
    public boolean mHasGoOn;

    // 初始化并开始游戏逻辑
    public final void initGameLogic() {
        // Both callbacks are registered before restart, so the moves, sounds and messages produced
        // by the new game reach this activity.
        mGameLogic.setCallback(this);
        mGameLogic.setGameCallback1(this);

        // 设置AI级别
        mGameLogic.setLevel(mAiLevel);

        // 开始游戏
        if (mHasGoOn) {
            // Resumes from the position saved under "game", the same key that
            // saveCurrentFenAndChiData writes and initView checks.
            String gameStart = SPUtils.getInstance().getString("game", "");
            // Uses the restart overload that takes the saved position string.
            mGameLogic.restart(isComputerFirst, gameStart);
        } else {
            // Uses the overload that takes the handicap value from the "set" preference.
            mGameLogic.restart(isComputerFirst, mHandicap);
        }
    }

    // 新手开局弹窗
    private void showNewHandDialog() {
        // The listener holds this activity so the dialog can start the game through it.
        NewHandDialog newHandDialog = new NewHandDialog(mContext);
        newHandDialog.setListener(new NewHandChessActivityRestartListener(this));
        newHandDialog.show();
    }

    // 继续游戏
    private void showNewHandGoOnDialog() {
        NewHandGoOnDialog newHandGoOnDialog = new NewHandGoOnDialog(mContext);
        newHandGoOnDialog.setListener(new NewHandChessActivityGoOnListener(this));
        newHandGoOnDialog.show();
    }

    // 已加载的音效ID列表
    private LinkedList<Integer> mSoundList;

    // 音效
    private SoundPool mSoundPool;

    // 初始化音效
    private void initSoundPool() {
        mSoundList = new LinkedList<>();
        // The stream limit equals the number of sound resources, so every sound can play at once.
        mSoundPool = new SoundPool.Builder().setMaxStreams(GameConfig.SOUND_RES_ARRAY.length).build();
        for (int item : GameConfig.SOUND_RES_ARRAY) {
            int id = this.mSoundPool.load(this, item, 1);
            // IDs are added in resource order, so index i of mSoundList is the sound of
            // GameConfig.SOUND_RES_ARRAY[i], which postPlaySound relies on.
            this.mSoundList.add(id);
        }
    }

    /**
     * Started from preparedListener once prepareAsync has finished, because MediaPlayer.start
     * needs a prepared player.
     */
    private static void playOnPrepared(MediaPlayer player) {
        player.start();
    }

    // 加载棋谱数据
    private void loadBookData() {
        // Position.bookLoadOk is static, so once the book has loaded, later activity instances
        // skip the reload.
        if (Position.bookLoadOk) {
            return;
        }
        // doBackground opens the asset and emits whether loading succeeded; if an IOException
        // occurs, false is emitted. accept redraws the board whatever the result.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean b) {
                mGameBoardView.invalidate();
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> e) {
                boolean b = false;
                try {
                    b = Position.loadBook(getAssets().open("chessBook.dat"));
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                e.onNext(b);
            }
        });
    }

    private boolean mSoundEnable = true; // 音效是否开启
    private boolean mEnableBgm; // 是否开启背景音

    private MediaPlayer mMediaPlayer;
    private boolean isPaused = false;  // 用于对音乐的控制
    private int mAiLevel = 0; // 人机级别
    private int mHandicap = 0; // 让子

    // 加载设置参数
    private void loadSetConfig() {
        // Defaults apply when a key was never written: sound effects and music on, handicap 0,
        // human moves first.
        mSoundEnable = SPUtils.getInstance().getBoolean("audio", true);
        mEnableBgm = SPUtils.getInstance().getBoolean("music", true);
        mHandicap = SPUtils.getInstance().getInt("set", 0);
        // The AI level is reset to 0 here on every call, whatever was set before.
        mAiLevel = 0;
        isComputerFirst = SPUtils.getInstance().getBoolean("first", false);
        // Runs in initData and again in every onResume, so changed preferences apply to the next
        // restart.
        mGameLogic.setLevel(mAiLevel);

        // 棋盘主题
        mGameBoardView.setPieceTheme(0);
        // 更新棋盘UI
        mGameBoardView.setBackgroundResource(R.drawable.aaboard);
    }

    // 悔棋
    private void onClickRegret() {
        // Takes the move back, then rebuilds both captured lists from the logic's maps so they
        // match the position again.
        mGameLogic.retract();
        refreshChiData();
    }

    // 播放音乐
    private void playBgm() {
        // With music off, any existing player is released and nothing new is created.
        if (!mEnableBgm) {
            stopBgm();
            return;
        }
        String filePath = getBgmAssetPath();
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        // A player is built only when none exists. Because onPause calls stopBgm, which nulls it,
        // each onResume builds and prepares a new looping player.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(preparedListener);
            // try-with-resources closes the descriptor after setDataSource has taken it.
            // Exceptions are only logged.
            try (AssetFileDescriptor afd = getAssets().openFd(filePath)) {
                mMediaPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(),
                        afd.getLength());
                // Playback starts later in preparedListener, not here.
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed asset name, opened through the AssetManager in playBgm.
     */
    private String getBgmAssetPath() {
        return "gaoshanliushui.mp3";
    }

    // 刷新吃子列表
    private void refreshChiData() {
        // A null map from GameLogic empties the list instead of leaving stale entries.
        Map<Integer, Integer> mapKill = mGameLogic.getMineEatingMap();
        if (mapKill != null) {
            // reset
            mMeChiAdapter.setList(mapKill.entrySet());
        } else {
            mMeChiAdapter.getData().clear();
            mMeChiAdapter.notifyDataSetChanged();
        }
        mapKill = mGameLogic.getSideEatingMap();
        if (mapKill != null) {
            // reset
            mAiChiAdapter.setList(mapKill.entrySet());
        } else {
            mAiChiAdapter.getData().clear();
            mAiChiAdapter.notifyDataSetChanged();
        }
    }

    // 存储棋局数据
    public final void saveCurrentFenAndChiData() {
        // The FEN goes under "game", the key initView checks to offer resuming.
        String currentFen = mGameLogic.getCurrentFen();
        SPUtils.getInstance().put("game", currentFen);
        // 存储吃子
        if (!CollectionUtils.isEmpty(mAiChiAdapter.getData())) {
            // The AI list's entries go to CollectListManager and the player's list's entries go to
            // ChiCollectManager. Each entry is added one by one, and an empty list calls delAll on
            // that manager instead.
            for (Map.Entry<Integer, Integer> entry : mAiChiAdapter.getData()) {
                CollectListManager.getInstance().add(entry);
            }
        } else {
            CollectListManager.getInstance().delAll();
        }
        if (!CollectionUtils.isEmpty(mMeChiAdapter.getData())) {
            for (Map.Entry<Integer, Integer> entry : mMeChiAdapter.getData()) {
                ChiCollectManager.getInstance().add(entry);
            }
        } else {
            ChiCollectManager.getInstance().delAll();
        }
    }

    // 显示广告弹窗
    private void showAdDialog() {
        AdHuiDialog adHuiDialog = new AdHuiDialog(mContext);
        // Regret is gated behind the reward ad: the dialog's confirm starts the ad flow, and the
        // move is only taken back in the reward callback.
        adHuiDialog.setListener(new AdHuiDialog.AdHuiDialogListener() {
            @Override
            public void onAdConfirm() {
                EventStatProxy.getInstance().statEvent4(NewHandChessActivity.this, new IEventStat.IStatEventRewardCallback() {
                    @Override
                    public void onStatOKCb() { // 广告播放结束后的回调

                    }

                    @Override
                    public void onStatRewardCb(int i) { // 奖励回调,可以去进行真正的奖励下发
                        // onClickRegret runs only when the reward callback fires.
                        onClickRegret();
                    }

                });
            }

        });
        adHuiDialog.show();
    }

    // 点击返回
    private void showBackDialog() {
        NewHandExistDialog newHandExistDialog = new NewHandExistDialog(mContext);
        newHandExistDialog.setListener(new NewHandChessActivitySaveListener(this));
        newHandExistDialog.show();
    }

    // 显示吃的棋子
    private void showChiPopup() {
        // Touches outside do not dismiss this popup, unlike JiangJunPopup.
        new XPopup.Builder(mContext)
                .hasBlurBg(false)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .asCustom(new ChiPopup(mContext))
                .show();
    }

    // 和棋
    private void showDogFallDialog() {
        DogfallDialog dogfallDialog = new DogfallDialog(mContext);
        dogfallDialog.setListener(new DogfallDialog.DogfallDialogListener() {
            @Override
            public void onPrimaryAction() {
                // Setting mCanExit before onBackPressed makes it finish instead of showing the
                // exit dialog again; the same pattern is used in the failure and success dialogs.
                mCanExit = true;
                onBackPressed();
            }

            @Override
            public void onSecondaryAction() {
                // Starts a new game with the stored handicap and clears the captured lists.
                onClickReplay();
            }

        });
        dogfallDialog.show();
    }

    // 失败
    private void showFailureDialog() {
        FailureDialog failureDialog = new FailureDialog(mContext);
        failureDialog.setListener(new FailureDialog.FailureDialogListener() {
            @Override
            public void onPrimaryAction() {
                mCanExit = true;
                onBackPressed();
            }

            @Override
            public void onSecondaryAction() {
                onClickReplay();
            }

        });
        failureDialog.show();
    }

    // 将军
    private void showJiangJunPopup() {
        new XPopup.Builder(mContext)
                .hasBlurBg(false)
                .hasShadowBg(false)
                .asCustom(new JiangJunPopup(mContext))
                .show();
    }

    // 绝杀提示框
    private void showJueShaPopup() {
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .hasBlurBg(false)
                .hasShadowBg(false)
                .asCustom(new JueShaPopup(mContext))
                .show();
    }

    // 胜利
    private void showSuccessDialog() {
        SuccessDialog successDialog = new SuccessDialog(mContext);
        successDialog.setListener(new SuccessDialog.SuccessListener() {
            @Override
            public void onConfirm() {
                mCanExit = true;
                onBackPressed();
            }

            @Override
            public void onCancel() {
                onClickReplay();
            }

        });
        successDialog.show();
    }

    // 关闭音乐
    private void stopBgm() {
        // Nulling the reference after release lets playBgm build a fresh player next time and
        // keeps a released player from being reused.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void initData() {
        // Config loads first because it sets mSoundEnable and mHandicap, which later sounds and
        // restarts read.
        loadSetConfig();
        initSoundPool();
        loadBookData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_new_hand_chess;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.ev5Container); // 开始事件监听
        mCanExit = false;
        // 初始化棋盘视图
        mGameBoardView = mDataBinding.chessBoard;
        // The piece resources are set before the logic is fetched and before any game starts.
        mGameBoardView.setPieceResList(sDefPieceResList);
        // 获取游戏逻辑对象
        mGameLogic = mGameBoardView.getGameLogic();
        // 返回
        mDataBinding.backButton.setOnClickListener(this);
        // 重开
        mDataBinding.replayButton.setOnClickListener(this);
        // 悔棋
        mDataBinding.regretLayout.setOnClickListener(this);
        // 判断是否有缓存棋局
        String currentFen = SPUtils.getInstance().getString("game", "");
        // A non-empty saved position offers resuming; otherwise the new-game dialog is shown.
        if (!TextUtils.isEmpty(currentFen)) {
            showNewHandGoOnDialog();
        } else {
            showNewHandDialog();
        }
        defChiStyle();
    }

    @Override
    public void onBackPressed() {
        // Only the result dialogs set mCanExit, so a normal back press always goes through the
        // exit dialog.
        if (mCanExit) {
            finish();
            return;
        }
        showBackDialog();
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too fast after the previous one are dropped. ivBack goes to
        // onBackPressed, and other ids go to the base class handler.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Regret goes through the ad dialog first; see showAdDialog.
            case R.id.flRegret:
                // 悔棋
                showAdDialog();
                break;
            case R.id.ivReplay:
                // 重开
                onClickReplay();
                break;
        }
    }

    // 点击重开
    public void onClickReplay() {
        // Clears both captured lists, then restarts from the handicap start, not from the saved
        // "game" position.
        clearChiData();
        mGameLogic.restart(isComputerFirst, mHandicap);
    }

    @Override
    public void onDestroy() {
        // Releases the player and the SoundPool created in initData.
        super.onDestroy();
        stopBgm();
        mSoundPool.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released, not just paused, so onResume builds a new one.
        stopBgm();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences are reloaded so music and sound switches changed elsewhere apply on return.
        loadSetConfig();
        // 播放背景音
        playBgm();
        // Resumes an existing player only when isPaused is true; otherwise playback starts through
        // preparedListener.
        if (isPaused) {
            isPaused = false;
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        }
    }

    @Override
    public void postChessEating(boolean isMine, int chessId) {
        // Posted to the UI thread because it shows a popup and updates adapters.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 给我看看被吃的子
                showChiPopup();
                // isMine selects which map and adapter to refresh; the map is used without a null
                // check here, unlike in refreshChiData.
                if (isMine) {
                    Map<Integer, Integer> mapKill = mGameLogic.getMineEatingMap();
                    mMeChiAdapter.setList(mapKill.entrySet());
                } else {
                    Map<Integer, Integer> mapKill = mGameLogic.getSideEatingMap();
                    mAiChiAdapter.setList(mapKill.entrySet());
                }
            }
        });
    }

    @Override
    public void postEndThink() {
        // Hides the dialog that postStartThink showed.
        hideDialog();
    }

    @Override
    public void postPlaySound(int soundIndex) {
        // Index 6 shows JueShaPopup and index 7 shows JiangJunPopup; either way the sound at that
        // index still plays below.
        if (soundIndex == 6) {
            showJueShaPopup();
        } else if (soundIndex == 7) {
            showJiangJunPopup();
        }

        // 播放音效
        if (mSoundPool != null && mSoundEnable) {
            // soundIndex must lie within GameConfig.SOUND_RES_ARRAY's length, since mSoundList
            // holds one ID per resource.
            int soundId = mSoundList.get(soundIndex);
            mSoundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        }
    }

    @Override
    public void postShowMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void postStartThink() {
        showDialog(getString(R.string.opponent_thinking));
    }

    @Override
    public void postShowMessage(int resid) {
        // Maps result strings to dialogs. For example, pc_play_too_long_as_lose opens the success
        // dialog, play_too_long_as_lose opens the failure dialog, and both_too_long_as_draw opens
        // the draw dialog. Any other id is shown as a toast.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (resid == R.string.congratulations_you_win || resid == R.string.pc_play_too_long_as_lose) {
                    showSuccessDialog();
                } else if (resid == R.string.you_lose_and_try_again || resid == R.string.play_too_long_as_lose) {
                    showFailureDialog();
                } else if (resid == R.string.standoff_as_draw || resid == R.string.both_too_long_as_draw) {
                    showDogFallDialog();
                } else {
                    ToastUtils.showShort(resid);
                }

            }
        });

    }

    // 背景音乐准备完成后开始播放
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            startPlayer(mp);
        }
    };

    // 将 MediaPlayer 的 start 方法调用到一个新的方法中
    public static void startPlayer(MediaPlayer mp) {
        playOnPrepared(mp);
    }

    /**
     * Lets the beginner splash start the game when its fade ends.
     */
    public static class NewHandChessActivityRestartListener implements NewHandDialog.NewHandDialogListener {
        /**
         * Set once by the constructor; showNewHandDialog passes the current activity.
         */
        public final NewHandChessActivity activity;

        public NewHandChessActivityRestartListener(NewHandChessActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Lets the go-on dialog resume the saved game or start over.
     */
    public static class NewHandChessActivityGoOnListener implements NewHandGoOnDialog.NewHandGoOnDialogListener {
        /**
         * Set once by the constructor; showNewHandGoOnDialog passes the current activity.
         */
        public final NewHandChessActivity activity;

        public NewHandChessActivityGoOnListener(NewHandChessActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Lets the exit dialog save the game and leave.
     */
    public static class NewHandChessActivitySaveListener implements NewHandExistDialog.NewHandExistDialogListener {
        /**
         * Set once by the constructor; showBackDialog passes the current activity.
         */
        public final NewHandChessActivity activity;

        public NewHandChessActivitySaveListener(NewHandChessActivity activity) {
            this.activity = activity;
        }
    }
}

/*
 * Home screen: initView sends the clicks of all seven buttons to this activity, and
 * onClickCallback picks the destination by view id. Random and professional play open the game
 * screen with true and false, articles and videos share one screen told apart by a flag, and
 * settings opens a dialog whose listener holds this activity.
 */
package flc.ast;

import android.view.View;

import com.jjxiangq.learns.R;

import flc.ast.activity.ChessArticleVideoActivity;
import flc.ast.activity.ChessEndGameActivity;
import flc.ast.activity.ChessGameActivity;
import flc.ast.activity.NewHandChessActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.dialog.SettingDialog;

/**
 * The launcher screen: one entry per game mode, the end games, articles, videos and settings.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.randomButton.setOnClickListener(this);
        mDataBinding.professionalButton.setOnClickListener(this);
        mDataBinding.newHandButton.setOnClickListener(this);
        mDataBinding.endGameButton.setOnClickListener(this);
        mDataBinding.articleButton.setOnClickListener(this);
        mDataBinding.videoButton.setOnClickListener(this);
        mDataBinding.settingButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // These are the layout ids that the binding maps to the button fields; for example,
        // tvRandom is randomButton.
        if (id == R.id.tvRandom) {
            ChessGameActivity.start(mContext, true);
        } else if (id == R.id.tvProfessional) {
            ChessGameActivity.start(mContext, false);
        } else if (id == R.id.tvNewHand) {
            startActivity(NewHandChessActivity.class);
        } else if (id == R.id.tvEndGame) {
            startActivity(ChessEndGameActivity.class);
        } else if (id == R.id.tvArticle) {
            ChessArticleVideoActivity.start(mContext, false);
        } else if (id == R.id.tvVideo) {
            ChessArticleVideoActivity.start(mContext, true);
        } else if (id == R.id.tvSetting) {
            // A new dialog is made on each tap.
            SettingDialog settingDialog = new SettingDialog(mContext);
            settingDialog.setListener(new HomeSettingListener(this));
            settingDialog.show();
        }
    }
}

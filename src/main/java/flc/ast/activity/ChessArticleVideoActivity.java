/*
 * Shows either the video lessons or the article lessons in one screen, chosen by a boolean extra:
 * start puts the flag under "type", and initView reads it back and adds the matching fragment with
 * its title image.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.jjxiangq.learns.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityChessArticleVideoBinding;
import flc.ast.fragment.ArticleFragment;
import flc.ast.fragment.VideoFragment;

import stark.common.basic.utils.IntentUtil;

public class ChessArticleVideoActivity extends BaseAc<ActivityChessArticleVideoBinding> {

    /**
     * The isIntroCont argument becomes the extra that setShowType reads as isShowVideo, so true
     * opens the video lessons.
     */
    public static void start(Context context, boolean isIntroCont) {
        Intent intent = IntentUtil.getIntent(context, ChessArticleVideoActivity.class);
        intent.putExtra("type", isIntroCont);
        context.startActivity(intent);
    }

    /**
     * Each call adds a new fragment into flFragment, and initView calls it once per creation.
     */
    private void setShowType(boolean isShowVideo) {
        if (isShowVideo) {
            mDataBinding.titleImage.setImageResource(R.drawable.ashipinjiaox2);
            FragmentUtils.add(getSupportFragmentManager(), new VideoFragment(), R.id.flFragment);
        } else {
            mDataBinding.titleImage.setImageResource(R.drawable.axiangqixuew2);
            FragmentUtils.add(getSupportFragmentManager(), new ArticleFragment(), R.id.flFragment);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_chess_article_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.ev1Container);

        // A missing extra defaults to false, which shows the article list.
        setShowType(getIntent().getBooleanExtra("type", false));

        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {

    }
}

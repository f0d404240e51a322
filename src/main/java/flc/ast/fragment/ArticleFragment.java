/*
 * Shows resources fetched by StkResApi in a vertical list and opens a tapped item's URL in a web
 * view titled with its name. initView creates the adapter and initData starts the request. Because
 * the request callback writes into that adapter, it must exist before a result arrives.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jjxiangq.learns.R;

import flc.ast.adapter.SkillAdapter;
import flc.ast.databinding.FragmentArticleBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.RequestCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;

public class ArticleFragment extends BaseNoModelFragment<FragmentArticleBinding> {

    private SkillAdapter mSkillAdapter;

    private void getSkillData() {
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/C6g1ynXRzl2",
                StkResApi.createParamMap(1, 20), new RequestCallback() {
            @Override
            public void onResult(boolean success, String errMsg, @Nullable Object data) {
                // On success, the untyped data is cast to a raw List and replaces the adapter's
                // rows. On failure, only the error message is toasted and the list keeps its
                // current rows.
                if (success) {
                    mSkillAdapter.setList((List) data);
                } else {
                   ToastUtils.showShort(errMsg);
                }
            }
        });
    }

    @Override
    public void initView() {
        mSkillAdapter = new SkillAdapter();
        mDataBinding.rvSkill.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvSkill.setAdapter(mSkillAdapter);
        // The fragment itself is registered as the item-click listener, and taps arrive in
        // onItemClickCallback.
        mSkillAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only taps from a SkillAdapter are handled. The item at the tapped position supplies both
        // the URL and the page title.
        if (adapter instanceof SkillAdapter) {
            BaseWebviewActivity.open(mContext,mSkillAdapter.getItem(position).getUrl(),mSkillAdapter.getItem(position).getName());
        }
    }

    @Override
    public void initData() {
        getSkillData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_article;
    }

}

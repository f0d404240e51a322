/*
 * Loads one tag's resource list into a vertical list and opens a tapped row in the web screen with
 * the row's url and name. The request callback writes into mBossAdapter, so initView must have
 * created the adapter before getVideoData runs.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jjxiangq.learns.R;

import flc.ast.adapter.BossAdapter;
import flc.ast.databinding.FragmentVideoBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.RequestCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;

/**
 * The teaching videos: a tag's resource list, each row opened in the web screen.
 */
public class VideoFragment extends BaseNoModelFragment<FragmentVideoBinding> {

    private BossAdapter mBossAdapter;

    private void getVideoData() {
        // On success the returned list replaces every row; the raw List cast relies on the data
        // holding the adapter's item type. On failure the error message is toasted and the rows
        // stay as they were.
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/aV7kq3Pz1Lm",
                StkResApi.createParamMap(1, 20), new RequestCallback() {
            @Override
            public void onResult(boolean success, String errMsg, @Nullable Object data) {
                if (success) {
                    mBossAdapter.setList((List) data);
                } else {
                    ToastUtils.showShort(errMsg);
                }
            }
        });
    }

    @Override
    public void initView() {
        mBossAdapter = new BossAdapter();
        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvVideo.setAdapter(mBossAdapter);
        // Registers this fragment for row taps, which arrive in onItemClickCallback.
        mBossAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The same position indexes the adapter's current list for both the url and the name.
        BaseWebviewActivity.open(mContext, mBossAdapter.getItem(position).getUrl(), mBossAdapter.getItem(position).getName());
    }

    @Override
    public void initData() {
        getVideoData();
    }

    @Override
    public int onCreate() {
        // Layout inflated for this fragment; it must contain the rvVideo list used in initView.
        return R.layout.fragment_video;
    }
}

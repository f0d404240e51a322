/*
 * Shared base for the app's screens. onCreate binds the layout whose id the subclass returns from
 * onCreate(), stores the binding in mDataBinding, then runs initView and initData in that order,
 * so both can use the binding. Clicks and list-item taps arrive on the activity itself and are
 * forwarded to callbacks that do nothing until a subclass overrides them. A single non-cancellable
 * progress dialog is created on first use and reused for each waiting message.
 */
package flc.ast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.event.EventStatProxy;

/**
 * Base of every screen: binds the layout from onCreate(), then runs initView() and initData().
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends FragmentActivity implements View.OnClickListener, OnItemClickListener {

    public DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    /**
     * Gives the layout resource to inflate; it is called once, before initView.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * The dialog is built once and reused, so a second call only changes its message; the user
     * cannot cancel it, so hideDialog has to be called to remove it.
     */
    public void showDialog(String msg) {
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(this);
            mWaitDialog.setCancelable(false);
        }
        mWaitDialog.setMessage(msg);
        mWaitDialog.show();
    }

    public void hideDialog() {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
    }

    public void dismissDialog() {
        hideDialog();
    }

    public void getStartEvent1(ViewGroup container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }

    public void getStartEvent5(ViewGroup container) {
        EventStatProxy.getInstance().statEvent5(this, container);
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }
}

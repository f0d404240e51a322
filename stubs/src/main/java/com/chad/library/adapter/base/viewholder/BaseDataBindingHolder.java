// Stand-in for the list adapter's data-binding row holder (com.chad.library), written for this project.
package com.chad.library.adapter.base.viewholder;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseDataBindingHolder<DB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final DB mDataBinding;

    public BaseDataBindingHolder(@NonNull DB dataBinding) {
        super(dataBinding.getRoot());
        mDataBinding = dataBinding;
    }

    public DB getDataBinding() {
        return mDataBinding;
    }
}
